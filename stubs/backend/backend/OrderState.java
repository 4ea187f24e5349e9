// Stand-in for the app's gateway server, for tests and the README's start command:
// orders (the drivers' own and the grab pool), service lines and the broadcast config.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Orders keyed by orderNo; an order with driverId null is in the grab pool. Trip screens read it too. */
public class OrderState {

    /** One order as the list screens show it; times are epoch seconds. */
    public static class Order {
        public String orderNo;
        /** Null while the order waits in the grab pool. */
        public Long driverId;
        public int lineId;
        /** 1 realtime, 2 charter, 3 pooled. */
        public int orderType = 1;
        /** 4 assigned and not finished, 6 finished, 7 cancelled (as the app labels them). */
        public int status = 4;
        /** Null not started, 0 on the way, 1 started, 2 at the pick-up point. */
        public Integer drivingStatus;
        public String startCity = "";
        public String startDistrict = "";
        public String startAddress = "";
        public double startLat;
        public double startLon;
        public String endCity = "";
        public String endDistrict = "";
        public String endAddress = "";
        public double endLat;
        public double endLon;
        public long useTime = System.currentTimeMillis() / 1000;
        public long lastUseTime = useTime + 1800;
        public String telephone = "";
        public int passengerCount = 1;
        public double price;
        public double mileage;
        /** 1 lets more pooled passengers join (joinswitch). */
        public int canInsert;
        /** How the order was grabbed: 1 broadcast page, 2 grab list. */
        public int channel;
        /** A pooled order's passengers, in pick-up order; empty for the other types. */
        public final List<Passenger> passengers = new ArrayList<>();

        /** Adds a passenger of this pooled order, numbered after the order (orderNo + 01, 02...). */
        public Passenger addPassenger(String startAddress, double startLat, double startLon,
                                      String telephone, int passengerCount) {
            Passenger p = new Passenger();
            p.orderNo = orderNo + String.format("%02d", passengers.size() + 1);
            p.startAddress = startAddress;
            p.startLat = startLat;
            p.startLon = startLon;
            p.telephone = telephone;
            p.passengerCount = passengerCount;
            passengers.add(p);
            return p;
        }
    }

    /** One passenger (sub-order) of a pooled order; the destination is the order's. */
    public static class Passenger {
        public String orderNo;
        public String startAddress;
        public double startLat;
        public double startLon;
        public String telephone;
        public int passengerCount;
        /** 0 unpaid, 2 pays the driver offline, 5 owes a difference (as the app labels them). */
        public int payStatus;

        /** The order's fields with this passenger's own: a sub-order as the app's sub-order beans read it. */
        JsonObject subOrder(JsonObject order) {
            JsonObject s = order.deepCopy();
            s.addProperty("orderNo", orderNo);
            s.addProperty("startAddress", startAddress);
            s.addProperty("startLat", startLat);
            s.addProperty("startLon", startLon);
            s.addProperty("telephone", telephone);
            s.addProperty("passergerNo", passengerCount);
            s.addProperty("payStatus", payStatus);
            return s;
        }
    }

    public static class Line {
        public final int lineId;
        public final String lineName;

        Line(int lineId, String lineName) {
            this.lineId = lineId;
            this.lineName = lineName;
        }
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Line> lines = new ArrayList<>();
    /** Lines each driver serves, keyed by driverId. */
    private final Map<Long, Set<Integer>> servedLines = new LinkedHashMap<>();
    public int broadcastDisplaySecondsOnApp = 15;
    public int broadcastIntervalSeconds = 30;
    public int totalRepeatBroadcastTimes = 3;
    private int nextNo = 1;

    OrderState() {
        lines.add(new Line(1, "市区-机场"));
        lines.add(new Line(2, "市区-高铁站"));
        Order pooled = addPoolOrder(1, 3, "市区", "人民广场", 31.2304, 121.4737, "机场", "T2航站楼", 2);
        pooled.addPassenger("人民广场", 31.2304, 121.4737, "13800001111", 1);
        pooled.addPassenger("静安寺", 31.2235, 121.4453, "13800002222", 1);
        addPoolOrder(2, 2, "市区", "体育中心", 31.1800, 121.4400, "高铁站", "西广场", 3);
    }

    /** Adds an order to the grab pool and returns it. */
    public synchronized Order addPoolOrder(int lineId, int orderType, String startCity, String startAddress,
                                           double startLat, double startLon, String endCity, String endAddress,
                                           int passengerCount) {
        Order o = new Order();
        o.orderNo = "P" + (10000 + nextNo++);
        o.lineId = lineId;
        o.orderType = orderType;
        o.startCity = startCity;
        o.startAddress = startAddress;
        o.startLat = startLat;
        o.startLon = startLon;
        o.endCity = endCity;
        o.endAddress = endAddress;
        o.passengerCount = passengerCount;
        o.price = 30 + 10 * passengerCount;
        o.mileage = 20;
        o.useTime = System.currentTimeMillis() / 1000 + 3600;
        o.lastUseTime = o.useTime + 1800;
        orders.put(o.orderNo, o);
        return o;
    }

    /** Adds an order already assigned to a driver (status 4 open, 6 finished). */
    public synchronized Order addDriverOrder(long driverId, int status, long useTimeSeconds) {
        Order o = addPoolOrder(1, 1, "市区", "人民广场", 31.2304, 121.4737, "机场", "T2航站楼", 1);
        o.driverId = driverId;
        o.status = status;
        o.useTime = useTimeSeconds;
        o.lastUseTime = useTimeSeconds + 1800;
        return o;
    }

    public synchronized Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    public synchronized List<Order> ofDriver(long driverId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.driverId != null && o.driverId == driverId) list.add(o);
        }
        return list;
    }

    public synchronized List<Order> pool() {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.driverId == null && o.status == 4) list.add(o);
        }
        return list;
    }

    /** Gives a pooled order to the driver; false when it is gone or already taken. */
    public synchronized boolean grab(String orderNo, long driverId, int channel) {
        Order o = orders.get(orderNo);
        if (o == null || o.driverId != null || o.status != 4) return false;
        o.driverId = driverId;
        o.channel = channel;
        return true;
    }

    /** Lines the driver serves; all lines until set. */
    public synchronized Set<Integer> servedLines(long driverId) {
        return servedLines.computeIfAbsent(driverId, id -> {
            Set<Integer> all = new HashSet<>();
            for (Line l : lines) all.add(l.lineId);
            return all;
        });
    }
}
