// Stand-in for the app's gateway server, for tests and the README's start command:
// registration, re-submission and car endpoints (saasmobileapi/driveraccount, file, city).
package backend;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Handler.env;
import static backend.Handler.str;

/** Supplier code and ID checks, line cities, car models, photo upload, driver and car records. */
final class RegisterHandlers {

    static final String ACCOUNT = "saasmobileapi/driveraccount";
    private static final Gson GSON = new Gson();

    private RegisterHandlers() {
    }

    static void register(BackendServer server) {
        server.register(ACCOUNT, "checksvcode", (body, call) -> call.store.register.supplier(str(body, "vcode")) != null
                ? env("200", "邀请码正确", true) : env("400", "邀请码不正确", false));

        server.register(ACCOUNT, "validateidcard", (body, call) -> {
            String idCard = str(body, "idCard");
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
                return env("1003", "身份证号码格式不正确", false);
            }
            Store.Driver owner = ownerOf(call, idCard);
            if (owner != null && !owner.userName.equals(str(body, "mobile"))) {
                return env("1002", "该身份证号已注册", false);
            }
            return env("200", "校验通过", true);
        });

        server.register(ACCOUNT, "getregistsuppliercode", (body, call) -> {
            int start = body.has("startCityId") ? body.get("startCityId").getAsInt() : -1;
            int end = body.has("endCityId") ? body.get("endCityId").getAsInt() : -1;
            JsonObject res = env("200", "成功", true);
            // No supplier on the line: no data, which the app answers with "choose again".
            for (RegisterState.Supplier s : call.store.register.suppliers.values()) {
                for (int[] line : s.lines) {
                    if (line[0] == start && line[1] == end) {
                        JsonObject data = new JsonObject();
                        data.addProperty("vcode", s.code);
                        res.add("data", data);
                        return res;
                    }
                }
            }
            return res;
        });

        server.register("saasmobileapi/city", "getlinecities", (body, call) -> {
            long from = body.has("cityId") ? body.get("cityId").getAsLong() : 0;
            RegisterState state = call.store.register;
            // cityId 0: every line start; otherwise the ends reachable from that start.
            Set<Integer> ids = new LinkedHashSet<>();
            for (RegisterState.Supplier s : state.suppliers.values()) {
                for (int[] line : s.lines) {
                    if (from == 0) {
                        ids.add(line[0]);
                    } else if (line[0] == from) {
                        ids.add(line[1]);
                    }
                }
            }
            // In the order of the names' pinyin letters: the app groups the list by letter as it comes.
            List<Integer> sorted = new ArrayList<>(ids);
            sorted.sort(Comparator.comparing(id -> Pinyin.toPinyin(state.cities.get(id), "")));
            JsonArray list = new JsonArray();
            for (int id : sorted) {
                JsonObject c = new JsonObject();
                c.addProperty("cityId", id);
                c.addProperty("cityName", state.cities.get(id));
                list.add(c);
            }
            JsonObject res = env("200", "成功", true);
            res.add("data", list);
            return res;
        });

        server.register(ACCOUNT, "carmodel", (body, call) -> {
            RegisterState.Supplier s = call.store.register.supplier(str(body, "supplierCd"));
            if (s == null) {
                return env("400", "供应商邀请码不正确", false);
            }
            JsonObject res = env("200", "成功", true);
            res.add("data", GSON.toJsonTree(s.models));
            return res;
        });

        server.register("saasmobileapi/file", "upload", (body, call) -> {
            String data = str(body, "base64");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1));
            } catch (RuntimeException e) {
                return env("400", "图片格式不正确", false);
            }
            JsonObject res = env("200", "上传成功", true);
            res.addProperty("data", server.baseUrl() + "files/" + call.store.register.saveFile(bytes));
            return res;
        });

        server.register(ACCOUNT, "adddriverinfo", (body, call) -> {
            String mobile = str(body, "mobile");
            RegisterState.Supplier s = call.store.register.supplier(str(body, "vcode"));
            if (mobile == null || mobile.isEmpty()) {
                return env("400", "手机号不能为空", false);
            }
            if (call.store.driverByMobile(mobile) != null) {
                return env("400", "该手机号已注册", false);
            }
            if (s == null) {
                return env("400", "供应商邀请码不正确", false);
            }
            Store.Driver d = call.store.addDriver(mobile, str(body, "name"));
            d.supplierCd = s.code;
            d.status = 3;
            d.vehicleStatus = 3;
            d.vehicleNo = str(body, "vehicleNo");
            savePapers(call, d, body);
            RegisterState.Car car = call.store.register.addCar(d.driverId);
            saveCar(car, s, body, "driveModel");
            // The new driver's session, sent back as sxx.
            call.login(mobile, d.driverId);
            JsonObject data = new JsonObject();
            data.addProperty("mobile", mobile);
            data.addProperty("id", d.driverId);
            data.addProperty("vcode", s.code);
            data.addProperty("name", d.driverName);
            data.addProperty("vehicleNo", d.vehicleNo);
            data.addProperty("serviceFlag", Integer.parseInt(d.loginOutType));
            JsonObject res = env("200", "注册成功", true);
            res.add("data", data);
            return res;
        });

        server.register(ACCOUNT, "updatedriverinfo", (body, call) -> {
            Store.Driver d = driver(call, body, "id");
            d.driverName = str(body, "name");
            d.status = 3;
            savePapers(call, d, body);
            return env("200", "提交成功", true);
        });

        server.register(ACCOUNT, "vehicleinfo", (body, call) -> {
            Store.Driver d = driver(call, body, "driverId");
            RegisterState state = call.store.register;
            RegisterState.Car car;
            if (body.has("type") && body.get("type").getAsInt() == 2) {
                car = state.cars.get(body.has("vehicleId") ? body.get("vehicleId").getAsInt() : -1);
                if (car == null || car.driverId != d.driverId) {
                    return env("400", "车辆不存在", false);
                }
            } else {
                car = state.addCar(d.driverId);
            }
            RegisterState.Supplier s = state.supplier(str(body, "vcode"));
            saveCar(car, s != null ? s : state.supplier(d.supplierCd), body, "carModelId");
            return env("200", "提交成功", true);
        });

        server.register(ACCOUNT, "carlist", (body, call) -> {
            Store.Driver d = driver(call, body, "driverId");
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
            List<RegisterState.Car> cars = call.store.register.carsOf(d.driverId);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < cars.size() && i < page * size; i++) {
                list.add(GSON.toJsonTree(cars.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("pages", (cars.size() + size - 1) / size);
            data.add("list", list);
            JsonObject res = env("200", "成功", true);
            res.add("data", data);
            return res;
        });

        server.register(ACCOUNT, "setcar", (body, call) -> {
            Store.Driver d = driver(call, body, "driverId");
            for (RegisterState.Car car : call.store.register.carsOf(d.driverId)) {
                if (car.vehicleNo != null && car.vehicleNo.equals(str(body, "vehicleNo"))) {
                    d.vehicleNo = car.vehicleNo;
                    d.vehicleStatus = car.status;
                    return env("200", "设置成功", true);
                }
            }
            return env("400", "车辆不存在", false);
        });
    }

    /** Driver named by this body field (a number or a numeric string), else the session's. */
    private static Store.Driver driver(Handler.Call call, JsonObject body, String key) throws Handler.BizError {
        String id = str(body, key);
        Store.Driver d = id != null && id.matches("\\d+") ? call.store.driver(Long.parseLong(id)) : call.driver();
        if (d == null) {
            throw new Handler.BizError("1004", "司机不存在");
        }
        return d;
    }

    private static Store.Driver ownerOf(Handler.Call call, String idCard) {
        Long id;
        synchronized (call.store.register) {
            id = call.store.register.idCards.get(idCard.toUpperCase());
        }
        return id == null ? null : call.store.driver(id);
    }

    /** The driver's papers go where driverinfo reads them (CenterState.Extra). */
    private static void savePapers(Handler.Call call, Store.Driver d, JsonObject body) {
        CenterState.Extra x = call.store.center.extra(d.driverId);
        synchronized (call.store.center) {
            x.idCard = str(body, "idCard");
            x.driveIdCard = str(body, "driveIdCard");
            x.idcardPicture = str(body, "idcardPicture");
            x.driveLicensePicture = str(body, "driveLicensePicture");
        }
        if (x.idCard != null) {
            synchronized (call.store.register) {
                call.store.register.idCards.put(x.idCard.toUpperCase(), d.driverId);
            }
        }
        d.licenseId = x.driveIdCard;
    }

    /** Fills the car from the body; modelKey names the car model id field of this call. */
    private static void saveCar(RegisterState.Car car, RegisterState.Supplier s, JsonObject body, String modelKey) {
        synchronized (car) {
            car.carModelId = num(body, modelKey);
            car.carModelName = "";
            if (s != null) {
                for (RegisterState.CarModel m : s.models) {
                    if (m.id == car.carModelId) {
                        car.carModelName = m.name;
                    }
                }
            }
            car.vehicleNo = str(body, "vehicleNo");
            car.brand = str(body, "brand");
            car.color = str(body, "color");
            car.insuranceNo = str(body, "insuranceNo");
            car.insurancePicture = str(body, "insurancePicture");
            car.drivingLicensePicture = str(body, "drivingLicensePicture");
            car.status = 3;
        }
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
