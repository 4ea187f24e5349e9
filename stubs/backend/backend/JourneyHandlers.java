// Stand-in for the app's gateway server, for tests and the README's start command:
// trip endpoints (order detail, status updates, carpool sequence, track points, online position, on/off duty).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static backend.Handler.env;
import static backend.Handler.str;

/**
 * getorderdetail, orderinfocallback, syncsuborderseq (cardriverorder); syncartrail,
 * uploaddriveronlinedata (traildata); driverservice (driveraccount). travelStatus: 0 off to pick up, 2 passenger on board,
 * 3 dropped off, 4 ended before boarding, 5 cancelled.
 */
final class JourneyHandlers {

    static final String ORDER = "saasmobileapi/cardriverorder";
    static final String TRAIL = "saasmobileapi/traildata";
    static final String ACCOUNT = "saasmobileapi/driveraccount";

    private JourneyHandlers() {
    }

    static void register(BackendServer server) {
        server.register(ORDER, "getorderdetail", (body, call) -> {
            JourneyState.Order o = trip(call, str(body, "orderNo"));
            if (o == null) {
                return env("404", "订单不存在", false);
            }
            JsonObject res = env("200", "获取订单详情成功", true);
            synchronized (call.store.journey) {
                res.add("data", o.detail());
            }
            return res;
        });

        server.register(ORDER, "orderinfocallback", (body, call) -> {
            JourneyState state = call.store.journey;
            JourneyState.Order o = trip(call, str(body, "orderNo"));
            if (o == null) {
                return env("404", "订单不存在", false);
            }
            synchronized (state) {
                if (o.mergedInto != null) {
                    // A passenger was merged in: the app opens the carpool screen for the new order.
                    JsonObject res = env("2027", "有新的乘客加入", false);
                    res.addProperty("data", o.mergedInto);
                    return res;
                }
                if (o.fields.get("status").getAsInt() != 4) {
                    return env("2024", "行程已变更", false);
                }
                JsonElement subs = body.get("subCallBackRequest");
                if (subs != null && subs.isJsonArray() && subs.getAsJsonArray().size() > 0 && !o.subOrders.isEmpty()) {
                    for (JsonElement e : subs.getAsJsonArray()) {
                        JsonObject req = e.getAsJsonObject();
                        JsonObject sub = o.subOrder(str(req, "orderNo"));
                        if (sub == null) {
                            continue;
                        }
                        Long running = num(req, "isRuning");
                        if (running != null && running == 1) {
                            o.subOrders.forEach(s -> s.addProperty("isRuning", 0));
                        }
                        if (running != null) {
                            sub.addProperty("isRuning", running);
                        }
                        Long travel = num(req, "travelStatus");
                        if (travel != null) {
                            advance(state, o, sub, travel.intValue(), num(req, "driveMiles"));
                        }
                    }
                    int parent = -1;
                    boolean finished = true;
                    for (JsonObject s : o.subOrders) {
                        int d = s.has("drivingStatus") ? s.get("drivingStatus").getAsInt() : -1;
                        finished &= d >= 3;
                        parent = d < 3 ? Math.max(parent, d) : parent;
                    }
                    if (finished) {
                        advance(state, o, o.fields, 3, num(body, "driveMiles"));
                    } else {
                        o.fields.addProperty("drivingStatus", parent);
                    }
                } else {
                    Long travel = num(body, "travelStatus");
                    if (travel == null) {
                        return env("400", "行程状态不能为空", false);
                    }
                    advance(state, o, o.fields, travel.intValue(), num(body, "driveMiles"));
                }
            }
            return env("200", "行程状态更新成功", true);
        });

        server.register(ORDER, "syncsuborderseq", (body, call) -> {
            JsonElement list = body.get("subOrderSeqList");
            int found = 0;
            if (list != null && list.isJsonArray()) {
                synchronized (call.store.journey) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject req = e.getAsJsonObject();
                        JourneyState.Order o = call.store.journey.order(str(req, "orderNo"));
                        JsonObject sub = o == null ? null : o.subOrder(str(req, "orderNo"));
                        if (sub != null) {
                            sub.addProperty("startPassengerNo", num(req, "startPassengerSeq"));
                            sub.addProperty("endPassengerNo", num(req, "endPassengerSeq"));
                            found++;
                        }
                    }
                }
            }
            return found == 0 ? env("404", "订单不存在", false) : env("200", "接送顺序已更新", true);
        });

        // trailArr is a JSON text of the track points, as the app's DriverPresenter builds it.
        server.register(TRAIL, "syncartrail", (body, call) -> {
            String trailArr = str(body, "trailArr");
            if (trailArr == null || trailArr.isEmpty()) {
                return env("400", "轨迹数据为空", false);
            }
            for (JsonElement e : JsonParser.parseString(trailArr).getAsJsonArray()) {
                call.store.journey.addTrail(e.getAsJsonObject());
            }
            return env("200", "上传成功", true);
        });

        // 出车 (serviceFlag 1) / 收车 (2). Going off while a trip is under way keeps the driver on
        // duty and names that order (serviceOrderNo); the trip screen asks again when it ends.
        server.register(ACCOUNT, "driverservice", (body, call) -> {
            Long driverId = num(body, "driverId");
            Store.Driver d = driverId == null ? null : call.store.driver(driverId);
            if (d == null) {
                return env("404", "司机不存在", false);
            }
            Long flag = num(body, "serviceFlag");
            String serving = flag != null && flag == 2 ? call.store.journey.serving(d.driverId) : null;
            String msg;
            if (flag == null || (flag != 1 && flag != 2)) {
                return env("400", "出车状态不正确", false);
            } else if (flag == 1) {
                d.loginOutType = "1";
                d.onDutySince = d.onDutySince > 0 ? d.onDutySince : System.currentTimeMillis();
                call.store.home.serviceLine.put(d.driverId, num(body, "lineId"));
                msg = "出车成功";
            } else if (serving != null) {
                d.loginOutType = "1";
                msg = "当前有正在服务的订单，行程结束后自动收车";
            } else {
                d.loginOutType = "2";
                d.onDutyMillis += d.onDutySince > 0 ? System.currentTimeMillis() - d.onDutySince : 0;
                d.onDutySince = 0;
                msg = "收车成功";
            }
            LocalDate today = LocalDate.now();
            int todayCount = 0;
            int morrowCount = 0;
            long next = Long.MAX_VALUE;
            long now = System.currentTimeMillis() / 1000;
            for (OrderState.Order o : call.store.orders.ofDriver(d.driverId)) {
                if (o.status != 4) {
                    continue;
                }
                LocalDate day = Instant.ofEpochSecond(o.useTime).atZone(ZoneId.systemDefault()).toLocalDate();
                todayCount += day.equals(today) ? 1 : 0;
                morrowCount += day.equals(today.plusDays(1)) ? 1 : 0;
                if (o.useTime > now) {
                    next = Math.min(next, o.useTime - now);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("serviceFlag", Integer.parseInt(d.loginOutType));
            data.addProperty("serviceOrderNo", serving == null ? "" : serving);
            data.addProperty("todayPendingOrderNumber", todayCount);
            data.addProperty("morrowPendingOrderNumber", morrowCount);
            data.addProperty("sevenCarOrderNumber", 0);
            data.addProperty("mismatchOrderNumber", 0);
            data.addProperty("pendingOrderMinInterval", next == Long.MAX_VALUE ? "" : String.valueOf(next / 60));
            JsonObject res = env("200", msg, true);
            res.add("data", data);
            return res;
        });

        server.register(TRAIL, "uploaddriveronlinedata", (body, call) -> {
            Long driverId = num(body, "driverId");
            if (driverId == null) {
                return env("400", "司机ID不能为空", false);
            }
            call.store.journey.setOnline(driverId, body);
            return env("200", "上传成功", true);
        });
    }

    /** The trip of this order number: its own, or taken over from the list screens' orders. */
    private static JourneyState.Order trip(Handler.Call call, String orderNo) {
        JourneyState.Order o = call.store.journey.order(orderNo);
        if (o == null) {
            OrderState.Order listed = call.store.orders.order(orderNo);
            o = listed == null ? null : call.store.journey.take(listed);
        }
        return o;
    }

    /**
     * Moves an order or sub-order to travelStatus t: the driving status follows it; 3 and 4 end the
     * order (status 6), 5 cancels it (status 2). At drop-off the real mileage (km) comes from
     * driveMiles (m) or, without it, from the order's track points, and the driving time (min) from
     * the pick-up time.
     */
    private static void advance(JourneyState state, JourneyState.Order o, JsonObject target, int t, Long driveMiles) {
        target.addProperty("drivingStatus", t);
        if (target == o.fields && o.listed != null) {
            o.listed.drivingStatus = t;
        }
        if (t == 2 && o.pickupTime == 0) {
            o.pickupTime = System.currentTimeMillis();
        }
        if (t == 3 || t == 4) {
            target.addProperty("status", 6);
        } else if (t == 5) {
            target.addProperty("status", 2);
        }
        if (target == o.fields && o.listed != null && t >= 3) {
            o.listed.status = target.get("status").getAsInt();
        }
        if (t == 3) {
            target.addProperty("driveMiles", driveMiles);
            double metres = driveMiles != null && driveMiles > 0 ? driveMiles
                    : trailMetres(state.trail(target.get("orderNo").getAsString()));
            target.addProperty("realMileage", Math.round(metres / 10) / 100.0);
            if (o.pickupTime > 0) {
                target.addProperty("realDrivingTime", (System.currentTimeMillis() - o.pickupTime) / 60000);
            }
        }
    }

    /** Length of a track in metres (great-circle distance between successive points). */
    static double trailMetres(List<JsonObject> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            JsonObject a = points.get(i - 1);
            JsonObject b = points.get(i);
            double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
            double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            sum += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        return sum;
    }

    /** Whole-number body field, or null when absent or JSON null. */
    private static Long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }
}
