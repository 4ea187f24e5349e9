// Stand-in for the app's gateway server, for tests and the README's start command:
// order endpoints (history and current lists, counters, income list, grab pool, grab, broadcast config, join switch).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Handler.env;
import static backend.Handler.str;

/** getorderlist (cardriverorder and order), getordernumber, gettotalorderlist, getallline, getgraborderlist, driverordergrab, getbroadcastconfig, joinswitch. */
final class OrderHandlers {

    static final String DRIVER_ORDER = "saasmobileapi/cardriverorder";
    static final String ORDER = "saasmobileapi/order";
    static final String ACCOUNT = "saasmobileapi/driveraccount";

    private OrderHandlers() {
    }

    static void register(BackendServer server) {
        // History by period: 0 all, 2 today, 3 yesterday, 4 this month.
        server.register(DRIVER_ORDER, "getorderlist", (body, call) -> {
            Store.Driver d = driver(body, call);
            List<OrderState.Order> list = period(call.store.orders.ofDriver(d.driverId), num(body, "queryFlag", 0));
            JsonObject data = page(list, num(body, "pageNo", 1) - 1, num(body, "pageSize", 20), o -> order(call, o));
            data.addProperty("showPriceFlag", 1);
            JsonObject res = env("200", "获取订单列表成功", true);
            res.add("data", data);
            return res;
        });

        // Home list: the driver's open orders.
        server.register(ORDER, "getorderlist", (body, call) -> {
            Store.Driver d = driver(body, call);
            List<OrderState.Order> list = new ArrayList<>();
            for (OrderState.Order o : call.store.orders.ofDriver(d.driverId)) {
                if (o.status == 4) list.add(o);
            }
            JsonObject data = page(list, num(body, "pageNo", 1) - 1, num(body, "pageSize", 20), o -> {
                JsonObject j = order(call, o);
                j.addProperty("isPaid", false);
                j.addProperty("canInsert", o.canInsert);
                j.addProperty("canInsertShow", o.orderType == 3 ? 1 : 0);
                j.addProperty("payStatus", 0);
                j.addProperty("shouldPayPrice", o.price);
                j.addProperty("partShouldPayPrice", 0.0);
                return j;
            });
            data.addProperty("totalRows", list.size());
            data.addProperty("showPriceFlag", 1);
            JsonObject res = env("200", "获取订单列表成功", true);
            res.add("data", data);
            return res;
        });

        // Counters for the period (queryType 1 is the home screen's today).
        server.register(DRIVER_ORDER, "getordernumber", (body, call) -> {
            Store.Driver d = driver(body, call);
            int type = num(body, "queryType", 1);
            List<OrderState.Order> list = period(call.store.orders.ofDriver(d.driverId), type == 1 ? 2 : type);
            int finished = 0, open = 0;
            double price = 0, mileage = 0;
            for (OrderState.Order o : list) {
                if (o.status == 6) {
                    finished++;
                    price += o.price;
                    mileage += o.mileage;
                } else if (o.status == 4) {
                    open++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("unFinishOrderNum", open);
            data.addProperty("driverId", String.valueOf(d.driverId));
            data.addProperty("finishOrderNum", finished);
            data.addProperty("showPriceFlag", 1);
            data.addProperty("totalPrice", price);
            data.addProperty("hourInterval", d.onlineHours());
            data.addProperty("mileage", mileage);
            data.addProperty("canSelect", call.store.orders.pool().isEmpty() ? 0 : 1);
            data.addProperty("showLinesDialog", call.store.home.askLine ? 1 : 0);
            data.addProperty("driverBlackFlag", 0);
            data.addProperty("driverProhibitionFlag", 0);
            JsonObject res = env("200", "获取订单数量成功", true);
            res.add("data", data);
            return res;
        });

        // Income list: 2 today, 7 this week, 4 this month; newest first, counted per month.
        server.register(DRIVER_ORDER, "gettotalorderlist", (body, call) -> {
            Store.Driver d = driver(body, call);
            int flag = num(body, "queryFlag", 2);
            List<OrderState.Order> list = period(call.store.orders.ofDriver(d.driverId), flag);
            list.sort(Comparator.comparingLong((OrderState.Order o) -> o.useTime).reversed());
            double income = 0, miles = 0;
            for (OrderState.Order o : list) {
                if (o.status == 6) {
                    income += o.price;
                    miles += o.mileage;
                }
            }
            JsonObject data = page(list, num(body, "pageNo", 1) - 1, num(body, "pageSize", 20), o -> {
                JsonObject j = new JsonObject();
                j.addProperty("time", Instant.ofEpochSecond(o.useTime).atZone(ZONE).toLocalDateTime().toString().replace('T', ' '));
                j.addProperty("status", o.status == 6 ? "已完成" : o.status == 4 ? "待服务" : "已取消");
                j.addProperty("totalOrderIncome", String.valueOf(o.price));
                j.addProperty("startAddress", o.startAddress);
                j.addProperty("endAddress", o.endAddress);
                j.addProperty("startCity", o.startCity);
                j.addProperty("endCity", o.endCity);
                j.add("subOrderList", new JsonArray());
                j.addProperty("carCreateTime", String.valueOf(o.useTime * 1000));
                int count = 0;
                for (OrderState.Order other : list) {
                    if (month(other.useTime).equals(month(o.useTime))) count++;
                }
                j.addProperty("carsCount", count);
                return j;
            });
            JsonObject info = new JsonObject();
            info.addProperty("allIncome", String.valueOf(income));
            info.addProperty("receiveOrderNum", String.valueOf(list.size()));
            info.addProperty("totalDriveMiles", String.valueOf(miles));
            info.addProperty("totalOnlineTime", "0");
            info.addProperty("queryIndex", flag);
            data.add("infomation", info);
            JsonObject res = env("200", "获取订单成功", true);
            res.add("data", data);
            return res;
        });

        server.register(ACCOUNT, "getallline", (body, call) -> {
            Store.Driver d = driver(body, call);
            Set<Integer> served = call.store.orders.servedLines(d.driverId);
            JsonArray data = new JsonArray();
            for (OrderState.Line l : call.store.orders.lines) {
                JsonObject j = new JsonObject();
                j.addProperty("lineId", l.lineId);
                j.addProperty("lineName", l.lineName);
                j.addProperty("isService", served.contains(l.lineId) ? 1 : 0);
                data.add(j);
            }
            JsonObject res = env("200", "获取线路成功", true);
            res.add("data", data);
            return res;
        });

        // Grab pool of the chosen lines ("" = all), nearest first, pages from 0.
        server.register(ACCOUNT, "getgraborderlist", (body, call) -> {
            driver(body, call);
            Set<Integer> lineIds = new HashSet<>();
            String ids = str(body, "lineIdList");
            if (ids != null) {
                for (String id : ids.split(",")) {
                    if (id.trim().matches("\\d+")) lineIds.add(Integer.parseInt(id.trim()));
                }
            }
            double lat = dbl(body, "lat"), lon = dbl(body, "lon");
            List<OrderState.Order> list = new ArrayList<>();
            for (OrderState.Order o : call.store.orders.pool()) {
                if (lineIds.isEmpty() || lineIds.contains(o.lineId)) list.add(o);
            }
            list.sort(Comparator.comparingDouble(o -> km(lat, lon, o.startLat, o.startLon)));
            int page = num(body, "page", 0), size = Math.max(1, num(body, "pageSize", 100));
            JsonObject paged = page(list, page, size, o -> {
                JsonObject j = new JsonObject();
                j.addProperty("orderNo", o.orderNo);
                j.addProperty("orderType", o.orderType);
                j.addProperty("passengerCount", o.passengerCount);
                j.addProperty("orderCount", 1);
                j.addProperty("isReturnOrder", 0);
                j.addProperty("highlightText", "");
                j.addProperty("driverSettlementPrice", o.price);
                j.addProperty("startingTime", clock(o.useTime));
                j.addProperty("lastStartingTime", clock(o.lastUseTime));
                j.addProperty("startCity", o.startCity);
                j.addProperty("endCity", o.endCity);
                j.addProperty("startDistrict", o.startDistrict);
                j.addProperty("endDistrict", o.endDistrict);
                j.addProperty("startTownShip", "");
                j.addProperty("endTownShip", "");
                j.addProperty("startingAddress", o.startAddress);
                j.addProperty("startingAddressDetail", o.startAddress);
                j.addProperty("endingAddress", o.endAddress);
                j.addProperty("endingAddressDetail", o.endAddress);
                j.addProperty("driverToOrderDistance", Math.round(km(lat, lon, o.startLat, o.startLon) * 10) / 10.0);
                j.addProperty("orderDistance", o.mileage);
                JsonArray children = new JsonArray();
                for (OrderState.Passenger p : o.passengers) {
                    // A passenger: the order's fields with its own, as the app's ChildOrderData reads them.
                    JsonObject c = j.deepCopy();
                    c.addProperty("orderNo", p.orderNo);
                    c.addProperty("startingAddress", p.startAddress);
                    c.addProperty("startingAddressDetail", p.startAddress);
                    c.addProperty("driverToOrderDistance", Math.round(km(lat, lon, p.startLat, p.startLon) * 10) / 10.0);
                    c.addProperty("passengerCount", p.passengerCount);
                    children.add(c);
                }
                j.add("childOrderList", children);
                return j;
            });
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.addProperty("pages", paged.get("totalPage").getAsInt());
            data.addProperty("size", paged.getAsJsonArray("mobileOrderList").size());
            data.addProperty("pageSize", size);
            data.addProperty("currentPage", page);
            data.add("list", paged.get("mobileOrderList"));
            JsonObject res = env("200", "获取抢单列表成功", true);
            res.add("data", data);
            return res;
        });

        // A grabbed order leaves the pool and joins the driver's orders; a second grab is refused.
        server.register(ACCOUNT, "driverordergrab", (body, call) -> {
            Store.Driver d = driver(body, call);
            if (!call.store.orders.grab(str(body, "orderNo"), d.driverId, num(body, "channel", 0))) {
                return env("400", "订单已被抢或已取消", false);
            }
            return env("200", "抢单成功", true);
        });

        server.register(ACCOUNT, "getbroadcastconfig", (body, call) -> {
            OrderState s = call.store.orders;
            JsonObject data = new JsonObject();
            data.addProperty("broadcastDisplaySecondsOnApp", s.broadcastDisplaySecondsOnApp);
            data.addProperty("broadcastIntervalSeconds", s.broadcastIntervalSeconds);
            data.addProperty("totalRepeatBroadcastTimes", s.totalRepeatBroadcastTimes);
            JsonObject res = env("200", "获取播单配置成功", true);
            res.add("data", data);
            return res;
        });

        // Allows (1) or stops (0) more pooled passengers joining the driver's order.
        server.register(ORDER, "joinswitch", (body, call) -> {
            Store.Driver d = driver(body, call);
            String no = str(body, "orderNo") != null ? str(body, "orderNo") : str(body, "joinNo");
            OrderState.Order o = call.store.orders.order(no);
            if (o == null || o.driverId == null || o.driverId != d.driverId) {
                return env("400", "订单不存在", false);
            }
            o.canInsert = num(body, "status", 0) == 1 ? 1 : 0;
            return env("200", o.canInsert == 1 ? "已开启加拼" : "已关闭加拼", true);
        });
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();

    private static Store.Driver driver(JsonObject body, Handler.Call call) throws Handler.BizError {
        Store.Driver d = call.driver();
        String id = str(body, "driverId");
        if (d == null && id != null && id.matches("\\d+")) {
            d = call.store.driver(Long.parseLong(id));
        }
        if (d == null) {
            throw new Handler.BizError("1002", "司机不存在，请重新登录");
        }
        return d;
    }

    private static int num(JsonObject body, String key, int def) {
        String v = str(body, key);
        return v == null || !v.matches("-?\\d+") ? def : Integer.parseInt(v);
    }

    private static double dbl(JsonObject body, String key) {
        try {
            return Double.parseDouble(str(body, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Orders whose use time falls in the period: 0 all, 2 today, 3 yesterday, 4 this month, 7 this week. */
    private static List<OrderState.Order> period(List<OrderState.Order> all, int flag) {
        LocalDate today = LocalDate.now(ZONE);
        List<OrderState.Order> list = new ArrayList<>();
        for (OrderState.Order o : all) {
            LocalDate day = Instant.ofEpochSecond(o.useTime).atZone(ZONE).toLocalDate();
            boolean in;
            switch (flag) {
                case 2: in = day.equals(today); break;
                case 3: in = day.equals(today.minusDays(1)); break;
                case 4: in = day.getYear() == today.getYear() && day.getMonth() == today.getMonth(); break;
                case 7: in = !day.isBefore(today.with(DayOfWeek.MONDAY)) && !day.isAfter(today); break;
                default: in = true;
            }
            if (in) list.add(o);
        }
        return list;
    }

    /** One page (from 0) as {totalPage, mobileOrderList}. */
    private static JsonObject page(List<OrderState.Order> list, int page, int size,
                                   java.util.function.Function<OrderState.Order, JsonObject> item) {
        JsonArray arr = new JsonArray();
        for (int i = Math.max(0, page) * size; i < Math.min(list.size(), (Math.max(0, page) + 1) * size); i++) {
            arr.add(item.apply(list.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", (list.size() + size - 1) / size);
        data.add("mobileOrderList", arr);
        return data;
    }

    /** The order fields both order lists carry. */
    private static JsonObject order(Handler.Call call, OrderState.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("lineId", o.lineId);
        for (OrderState.Line l : call.store.orders.lines) {
            if (l.lineId == o.lineId) j.addProperty("lineName", l.lineName);
        }
        j.addProperty("startCity", o.startCity);
        j.addProperty("endCity", o.endCity);
        j.addProperty("startAddress", o.startAddress);
        j.addProperty("endAddress", o.endAddress);
        j.addProperty("startLat", o.startLat);
        j.addProperty("startLon", o.startLon);
        j.addProperty("endLat", o.endLat);
        j.addProperty("endLon", o.endLon);
        j.addProperty("useTime", o.useTime);
        j.addProperty("lastUseTime", o.lastUseTime);
        j.addProperty("telephone", o.telephone);
        j.addProperty("virtualNo", "");
        j.addProperty("passergerNo", o.passengerCount);
        j.addProperty("status", o.status);
        j.addProperty("orderType", o.orderType);
        j.addProperty("subOrderNum", o.passengers.size());
        j.addProperty("driverOrderPrice", o.price);
        j.addProperty("driverBasicOrderPrice", o.price);
        j.addProperty("platformRewardOrderPrice", 0.0);
        j.addProperty("drivingStatus", o.drivingStatus == null ? -1 : o.drivingStatus);
        j.addProperty("systemOutPay", false);
        j.addProperty("comment", "");
        j.addProperty("payPrice", o.price);
        j.addProperty("isCashPay", false);
        JsonArray subs = new JsonArray();
        for (OrderState.Passenger p : o.passengers) {
            subs.add(p.subOrder(j));
        }
        j.add("subOrderList", subs);
        return j;
    }

    private static String month(long seconds) {
        LocalDate day = Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
        return day.getYear() + "-" + day.getMonthValue();
    }

    private static String clock(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
    }

    /** Straight-line distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
