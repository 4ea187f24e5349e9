// Stand-in for the app's gateway server, for tests and the README's start command:
// trip state (orders with their sub-orders as the journey screens read them, track points, online positions).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders keyed by (parent) orderNo, in the field names of the app's OrderDetailResBody data and
 * SubOrderBean. A normal order has no sub-orders; a pooled one keeps its sub-orders once and sends
 * them in pick-up order (startPassengerNo) and drop-off order (endPassengerNo).
 */
public class JourneyState {

    /** One order: parent fields plus its sub-orders. */
    public static class Order {
        public final JsonObject fields;
        public final List<JsonObject> subOrders = new ArrayList<>();
        /** Set by a merge: a status update then answers 2027 with this new parent orderNo. */
        public String mergedInto;
        /** Epoch ms of the pick-up (travelStatus 2), for the real driving time. */
        long pickupTime;
        /** The list screens' record this trip was taken from (OrderHandlers), kept in step. */
        OrderState.Order listed;

        Order(JsonObject fields) {
            this.fields = fields;
        }

        /** The OrderDetailResBody data object. */
        JsonObject detail() {
            JsonObject d = fields.deepCopy();
            if (!subOrders.isEmpty()) {
                d.add("subOrderList", sorted("startPassengerNo"));
                d.add("endSubOrderList", sorted("endPassengerNo"));
            }
            return d;
        }

        private JsonArray sorted(String seqKey) {
            List<JsonObject> list = new ArrayList<>(subOrders);
            list.sort(Comparator.comparingInt(o -> o.has(seqKey) ? o.get(seqKey).getAsInt() : 0));
            JsonArray a = new JsonArray();
            list.forEach(o -> a.add(o.deepCopy()));
            return a;
        }

        JsonObject subOrder(String orderNo) {
            for (JsonObject s : subOrders) {
                if (orderNo.equals(s.get("orderNo").getAsString())) {
                    return s;
                }
            }
            return null;
        }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Track points from syncartrail, in arrival order (fields as the app's JourneySubmitLocationBean). */
    private final List<JsonObject> trail = new ArrayList<>();
    /** Last online position per driverId (uploaddriveronlinedata body). */
    private final Map<Long, JsonObject> online = new HashMap<>();

    /**
     * Adds or replaces an order. Parent fields as OrderDetailResBody data (orderNo, orderType,
     * status 4, drivingStatus -1, coordinates...); sub-orders as SubOrderBean, may be empty.
     */
    public synchronized Order putOrder(JsonObject fields, List<JsonObject> subOrders) {
        Order o = new Order(fields);
        o.subOrders.addAll(subOrders);
        orders.put(fields.get("orderNo").getAsString(), o);
        return o;
    }

    /** The order with this parent orderNo, or the one holding a sub-order of that number. */
    public synchronized Order order(String orderNo) {
        if (orderNo == null) {
            return null;
        }
        Order o = orders.get(orderNo);
        if (o != null) {
            return o;
        }
        for (Order p : orders.values()) {
            if (p.subOrder(orderNo) != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * The trip of an order the list screens hold (OrderState), taken over on its first opening. A
     * pooled order (type 3) gets one sub-order per passenger, picked up in the list's order.
     */
    public synchronized Order take(OrderState.Order l) {
        JsonObject f = new JsonObject();
        f.addProperty("orderNo", l.orderNo);
        f.addProperty("orderType", l.orderType);
        f.addProperty("status", l.status);
        f.addProperty("drivingStatus", l.drivingStatus == null ? -1 : l.drivingStatus);
        f.addProperty("payStatus", 0);
        f.addProperty("startCity", l.startCity);
        f.addProperty("startAddress", l.startAddress);
        f.addProperty("startLat", l.startLat);
        f.addProperty("startLon", l.startLon);
        f.addProperty("endCity", l.endCity);
        f.addProperty("endAddress", l.endAddress);
        f.addProperty("endLat", l.endLat);
        f.addProperty("endLon", l.endLon);
        f.addProperty("useTime", l.useTime);
        f.addProperty("lastUseTime", l.lastUseTime);
        f.addProperty("telephone", l.telephone);
        f.addProperty("passergerNo", l.passengerCount);
        f.addProperty("shouldPayPrice", l.price);
        f.addProperty("distance", l.mileage);
        // Estimated minutes at 40 km/h (the carpool screen shows it beside the distance).
        f.addProperty("drivingTime", Math.round(l.mileage * 60 / 40));
        List<JsonObject> subs = new ArrayList<>();
        for (OrderState.Passenger p : l.passengers) {
            JsonObject s = p.subOrder(f);
            s.addProperty("startPassengerNo", subs.size() + 1);
            s.addProperty("endPassengerNo", subs.size() + 1);
            s.addProperty("isRuning", 0);
            subs.add(s);
        }
        Order o = putOrder(f, subs);
        o.listed = l;
        return o;
    }

    /** Order number of the driver's trip under way (status 4, drivingStatus 0 or 2), or null. */
    public synchronized String serving(long driverId) {
        for (Order o : orders.values()) {
            JsonElement owner = o.listed != null ? null : o.fields.get("driverId");
            boolean mine = o.listed != null ? o.listed.driverId != null && o.listed.driverId == driverId
                    : owner != null && !owner.isJsonNull() && owner.getAsLong() == driverId;
            int d = o.fields.get("drivingStatus").getAsInt();
            if (mine && o.fields.get("status").getAsInt() == 4 && (d == 0 || d == 2)) {
                return o.fields.get("orderNo").getAsString();
            }
        }
        return null;
    }

    public synchronized void addTrail(JsonObject point) {
        trail.add(point);
    }

    /** Track points of one order (or sub-order) number. */
    public synchronized List<JsonObject> trail(String orderNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : trail) {
            JsonElement no = p.get("orderno");
            if (no != null && !no.isJsonNull() && orderNo.equals(no.getAsString())) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized void setOnline(long driverId, JsonObject position) {
        online.put(driverId, position);
    }

    public synchronized JsonObject online(long driverId) {
        return online.get(driverId);
    }
}
