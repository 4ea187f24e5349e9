// Stand-in for the app's gateway server, for tests and the README's start command:
// home-screen endpoints (upgrade check, service lines on duty, check before going off duty).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Handler.env;
import static backend.Handler.str;

/** getappversionupginfo (bare UpgradeResBean body), getservicelines, getpendingordermininterval. */
final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(BackendServer server) {
        server.register("intergrationsvc/IntergrationSvcHandler.ashx", "getappversionupginfo", (body, call) -> {
            HomeState h = call.store.home;
            String code = str(body, "VersionCode");
            boolean latest = code == null || !code.matches("\\d+") || Integer.parseInt(code) >= h.latestVersionCode;
            JsonObject res = new JsonObject();
            res.addProperty("latestVersionCode", h.latestVersionCode);
            res.addProperty("latestVersionNum", h.latestVersionNum);
            res.addProperty("downloadUrl", h.downloadUrl);
            res.addProperty("upgradeTips", h.upgradeTips);
            res.addProperty("upgradeTitle", "发现新版本");
            res.addProperty("upgradeType", h.upgradeType);
            res.addProperty("isLateastVersion", latest ? "1" : "0");
            res.addProperty("isNeedUpgrade", !latest && "1".equals(h.upgradeType) ? "1" : "0");
            res.addProperty("localtionVersionNum", str(body, "versionNumber"));
            return res;
        });

        // The lines a driver may serve when going on duty.
        server.register("saasmobileapi/driver", "getservicelines", (body, call) -> {
            JsonArray lines = new JsonArray();
            for (OrderState.Line l : call.store.orders.lines) {
                JsonObject j = new JsonObject();
                j.addProperty("lineId", l.lineId);
                j.addProperty("lineName", l.lineName);
                lines.add(j);
            }
            JsonObject data = new JsonObject();
            data.add("rideLineList", lines);
            JsonObject res = env("200", "获取线路成功", true);
            res.add("data", data);
            return res;
        });

        // Empty data: the driver may go off duty; else the fee going off now incurs (an order still waits).
        server.register("saasmobileapi/driveraccount", "getpendingordermininterval", (body, call) -> {
            Store.Driver d = call.store.driverByMobile(String.valueOf(str(body, "loginName")));
            if (d == null) {
                return env("404", "司机不存在", false);
            }
            boolean waiting = false;
            for (OrderState.Order o : call.store.orders.ofDriver(d.driverId)) {
                waiting |= o.status == 4;
            }
            JsonObject res = env("200", "成功", true);
            res.addProperty("data", waiting && call.store.home.cutDownFee != null ? call.store.home.cutDownFee : "");
            return res;
        });
    }
}
