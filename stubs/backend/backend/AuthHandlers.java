// Stand-in for the app's gateway server, for tests and the README's start command:
// SMS code and login endpoints (path saasmobileapi/smsvalidate).
package backend;

import com.google.gson.JsonObject;

import static backend.Handler.env;
import static backend.Handler.str;

/** productvalidatecode and checkvalidatecode. No SMS is sent: tests read the code with lastCode. */
final class AuthHandlers {

    static final String PATH = "saasmobileapi/smsvalidate";

    private AuthHandlers() {
    }

    static void register(BackendServer server) {
        // The app reports its push token after login and after each push registration.
        server.register("saasmobileapi/devicetoken", "updatexgtoken", (body, call) -> {
            Store.Driver driver = call.store.driverByMobile(str(body, "mobile"));
            if (driver == null) {
                throw new Handler.BizError("1002", "司机不存在");
            }
            driver.xgToken = str(body, "xGToken");
            return env("200", "成功", true);
        });

        server.register(PATH, "productvalidatecode", (body, call) -> {
            String mobile = str(body, "mobile");
            if (mobile == null || mobile.isEmpty()) {
                return env("400", "手机号不能为空", false);
            }
            call.store.newCode(mobile);
            return env("200", "获取验证码成功", true);
        });

        server.register(PATH, "checkvalidatecode", (body, call) -> {
            String mobile = str(body, "mobile");
            if (mobile == null || !call.store.useCode(mobile, str(body, "validateCode"))) {
                // A wrong code is a hard failure: the app shows the header's rspDesc.
                throw new Handler.BizError("1001", "验证码错误");
            }
            Store.Driver driver = call.store.driverByMobile(mobile);
            JsonObject res;
            JsonObject user;
            if (driver != null) {
                res = env("200", "登录成功", true);
                user = driver.userInfo();
                call.login(mobile, driver.driverId);
            } else {
                // Unknown mobile: the app saves this user and opens registration.
                res = env("2003", "新用户，请注册", true);
                user = new JsonObject();
                user.addProperty("userName", mobile);
                call.login(mobile, null);
            }
            // The app's login bean reads it through getContent(); its key is unknown, so send both.
            res.add("data", user);
            res.add("content", user.deepCopy());
            return res;
        });
    }
}
