// Stand-in for the app's gateway server, for tests and the README's start command:
// service lines, supplier info, the division tree and the driver's line settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Handler.env;
import static backend.Handler.str;

/** getsubcitylist (city), getsettings/savesettings (driver), getaccountinfo (accountinfo). */
final class LineHandlers {

    private LineHandlers() {
    }

    static void register(BackendServer server) {
        // Level 1 lists provinces, deeper levels the children of cityId; levels 1 and 2 keep only
        // the cities in includeSubCityIdList (the selected lines' ends) when it is given.
        server.register("saasmobileapi/city", "getsubcitylist", (body, call) -> {
            LineState state = call.store.line;
            int level = body.has("cityLevel") ? body.get("cityLevel").getAsInt() : 1;
            long parent = body.has("cityId") ? body.get("cityId").getAsLong() : 1;
            Set<Long> include = new LinkedHashSet<>();
            if (body.has("includeSubCityIdList") && body.get("includeSubCityIdList").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("includeSubCityIdList")) {
                    include.add(e.getAsLong());
                }
            }
            JsonArray list = new JsonArray();
            for (LineState.Division d : state.children(parent, level)) {
                boolean keep = include.isEmpty() || level > 2 || include.contains(d.id);
                if (level == 1 && !include.isEmpty()) {
                    keep = false;
                    for (long city : include) {
                        LineState.Division c = state.divisions.get(city);
                        keep |= c != null && c.parentId == d.id;
                    }
                }
                if (keep) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cityId", d.id);
                    o.addProperty("cityName", d.name);
                    list.add(o);
                }
            }
            JsonObject res = env("200", "成功", true);
            res.add("data", list);
            return res;
        });

        server.register("saasmobileapi/driver", "getsettings", (body, call) -> {
            Store.Driver d = driver(body, call);
            LineState state = call.store.line;
            LineState.Settings s = settings(call, d);
            JsonArray lines = new JsonArray();
            List<int[]> all = lines(call, d);
            for (int i = 0; i < all.size(); i++) {
                JsonObject o = line(call, all, i);
                o.addProperty("selectedLine", s.lineIds.contains(i + 1L));
                lines.add(o);
            }
            JsonArray times = new JsonArray();
            for (Map.Entry<String, Boolean> t : state.schedulingTimes.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("desc", t.getKey());
                o.addProperty("selected", t.getValue());
                times.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("rideLineList", lines);
            data.add("schedulingTimeList", times);
            if (s.provinceId != null) {
                JsonObject p = new JsonObject();
                p.addProperty("provinceId", s.provinceId);
                p.addProperty("provinceName", state.name(s.provinceId));
                p.addProperty("cityId", s.cityId);
                p.addProperty("cityName", state.name(s.cityId));
                p.addProperty("areaId", s.areaId);
                p.addProperty("areaName", state.name(s.areaId));
                p.addProperty("streetId", s.streetId);
                p.addProperty("streetName", state.name(s.streetId));
                p.addProperty("address", s.address);
                p.addProperty("latitude", s.latitude);
                p.addProperty("longitude", s.longitude);
                data.add("departurePlace", p);
            }
            JsonObject res = env("200", "获取设置成功", true);
            res.add("data", data);
            return res;
        });

        // The departure place is saved; the line selection only when lineIdList is sent.
        server.register("saasmobileapi/driver", "savesettings", (body, call) -> {
            Store.Driver d = driver(body, call);
            LineState.Settings s = settings(call, d);
            JsonObject p = body.has("departurePlace") && body.get("departurePlace").isJsonObject()
                    ? body.getAsJsonObject("departurePlace") : null;
            if (p == null || call.store.line.name(num(p, "provinceId")) == null || call.store.line.name(num(p, "cityId")) == null) {
                return env("400", "请填写出发区域", false);
            }
            if (str(p, "address") == null || str(p, "address").isEmpty()) {
                return env("400", "请填写具体地址", false);
            }
            synchronized (call.store.line) {
                s.provinceId = num(p, "provinceId");
                s.cityId = num(p, "cityId");
                s.areaId = num(p, "areaId");
                s.streetId = num(p, "streetId");
                s.address = str(p, "address");
                s.latitude = p.has("latitude") ? p.get("latitude").getAsDouble() : null;
                s.longitude = p.has("longitude") ? p.get("longitude").getAsDouble() : null;
                if (body.has("lineIdList") && body.get("lineIdList").isJsonArray()) {
                    s.lineIds = new LinkedHashSet<>();
                    for (JsonElement e : body.getAsJsonArray("lineIdList")) {
                        s.lineIds.add(e.getAsLong());
                    }
                }
            }
            return env("200", "保存成功", true);
        });

        server.register("saasmobileapi/accountinfo", "getaccountinfo", (body, call) -> {
            RegisterState.Supplier supplier = call.store.register.supplier(str(body, "vcode"));
            if (supplier == null) {
                return env("400", "供应商不存在", false);
            }
            JsonObject data = new JsonObject();
            data.addProperty("company_name", supplier.name);
            data.addProperty("telephone", call.store.line.phones.get(supplier.code));
            JsonObject res = env("200", "成功", true);
            res.add("data", data);
            return res;
        });
    }

    /** The driver's supplier's lines as {startCityId, endCityId}. */
    private static List<int[]> lines(Handler.Call call, Store.Driver d) {
        RegisterState.Supplier supplier = call.store.register.supplier(d.supplierCd);
        return supplier == null ? List.of() : supplier.lines;
    }

    private static JsonObject line(Handler.Call call, List<int[]> all, int i) {
        Map<Integer, String> names = call.store.register.cities;
        JsonObject o = new JsonObject();
        o.addProperty("lineId", i + 1L);
        o.addProperty("lineName", names.get(all.get(i)[0]) + "-" + names.get(all.get(i)[1]));
        o.addProperty("lineStartCityId", all.get(i)[0]);
        o.addProperty("lineEndCityId", all.get(i)[1]);
        return o;
    }

    /** The driver's settings; a driver who never chose takes every line of the supplier. */
    private static LineState.Settings settings(Handler.Call call, Store.Driver d) {
        LineState.Settings s = call.store.line.settings(d.driverId);
        synchronized (call.store.line) {
            if (s.lineIds == null) {
                s.lineIds = new LinkedHashSet<>();
                for (int i = 0; i < lines(call, d).size(); i++) {
                    s.lineIds.add(i + 1L);
                }
            }
        }
        return s;
    }

    private static Long num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? null : Long.valueOf(v);
    }

    /** Driver of the session, else of the body's driverId; unknown is a hard failure. */
    static Store.Driver driver(JsonObject body, Handler.Call call) throws Handler.BizError {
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
}
