// Stand-in for the app's gateway server, for tests and the README's start command:
// user-centre endpoints (driver info, broadcast switch, logout, password, vehicle-status photos).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static backend.Handler.env;
import static backend.Handler.str;

/** driverinfo, setbroadcastflag, loginout, modifypassword (driveraccount); getdriverstatus, uploaddriverstatus. */
final class CenterHandlers {

    static final String ACCOUNT = "saasmobileapi/driveraccount";
    static final String STATUS = "saasmobileapi/";

    private CenterHandlers() {
    }

    static void register(BackendServer server) {
        server.register(ACCOUNT, "driverinfo", (body, call) -> {
            Store.Driver d = driver(body, call);
            CenterState.Extra x = call.store.center.extra(d.driverId);
            JsonObject data = new JsonObject();
            data.addProperty("id", d.driverId);
            data.addProperty("name", d.driverName);
            data.addProperty("idCard", x.idCard);
            data.addProperty("driveIdCard", x.driveIdCard);
            data.addProperty("idcardPicture", x.idcardPicture);
            data.addProperty("driveLicensePicture", x.driveLicensePicture);
            data.addProperty("status", d.status);
            data.addProperty("unauditReason", x.unauditReason);
            data.addProperty("driverUnauditCount", x.unauditCount);
            data.addProperty("vehicleNo", d.vehicleNo);
            data.addProperty("vehicleStatus", d.vehicleStatus);
            data.addProperty("allowOrderBroadcast", x.allowOrderBroadcast);
            JsonObject res = env("200", "获取司机信息成功", true);
            res.add("data", data);
            return res;
        });

        server.register(ACCOUNT, "setbroadcastflag", (body, call) -> {
            Store.Driver d = driver(body, call);
            String allow = str(body, "allowOrderBroadcast");
            if (!"0".equals(allow) && !"1".equals(allow)) {
                return env("400", "播单状态不正确", false);
            }
            call.store.center.extra(d.driverId).allowOrderBroadcast = Integer.parseInt(allow);
            return env("200", "设置成功", true);
        });

        // Logging out takes the driver off duty; the app drops its session itself.
        server.register(ACCOUNT, "loginout", (body, call) -> {
            driver(body, call).loginOutType = "2";
            return env("200", "退出登录成功", true);
        });

        // The app reads only the header: a failure is thrown and its rspDesc shown.
        server.register(ACCOUNT, "modifypassword", (body, call) -> {
            CenterState.Extra x = call.store.center.extra(driver(body, call).driverId);
            String newPassword = str(body, "newPassword");
            if (x.password != null && !x.password.equals(str(body, "oldPassword"))) {
                throw new Handler.BizError("2001", "原密码错误");
            }
            if (newPassword == null || newPassword.length() < 6) {
                throw new Handler.BizError("2002", "新密码长度不能少于6位");
            }
            x.password = newPassword;
            return env("200", "修改密码成功", true);
        });

        // Today's photos, as data URLs the phone's image loader shows without another request.
        server.register(STATUS, "getdriverstatus", (body, call) -> {
            CenterState.Extra x = call.store.center.extra(driver(body, call).driverId);
            JsonArray images = new JsonArray();
            synchronized (call.store.center) {
                for (CenterState.Photo p : x.photos) {
                    if (p.day.equals(LocalDate.now())) {
                        JsonObject image = new JsonObject();
                        image.addProperty("imageUrl", "data:image/jpeg;base64," + p.base64);
                        images.add(image);
                    }
                }
            }
            JsonObject content = new JsonObject();
            content.add("imageList", images);
            JsonObject res = env("200", "获取照片成功", true);
            res.add("content", content);
            res.add("data", content.deepCopy());
            return res;
        });

        server.register(STATUS, "uploaddriverstatus", (body, call) -> {
            CenterState.Extra x = call.store.center.extra(driver(body, call).driverId);
            JsonElement images = body.get("uploadImages");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
                throw new Handler.BizError("2003", "请先拍摄照片");
            }
            synchronized (call.store.center) {
                for (JsonElement image : images.getAsJsonArray()) {
                    x.photos.add(new CenterState.Photo(image.getAsString(), str(body, "address"),
                            str(body, "longitude"), str(body, "latitude")));
                }
            }
            return env("200", "上传成功", true);
        });
    }

    /** Driver of the session, else of the body's driverId; unknown is a hard failure. */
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
}
