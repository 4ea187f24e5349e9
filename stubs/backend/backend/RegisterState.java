// Stand-in for the app's gateway server, for tests and the README's start command:
// registration state (suppliers, line cities, car models, uploaded images, ID cards, cars).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory registration data, seeded with one supplier, its car models and a few lines. */
public class RegisterState {

    /** A supplier: its invite code is its supplierCd. */
    public static class Supplier {
        public final String code;
        public final String name;
        /** Car models {id, name, rowsSeatNum}. */
        public final List<CarModel> models = new ArrayList<>();
        /** Lines served, as {startCityId, endCityId}. */
        public final List<int[]> lines = new ArrayList<>();

        Supplier(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public static class CarModel {
        public final int id;
        public final String name;
        public final String rowsSeatNum;

        CarModel(int id, String name, String rowsSeatNum) {
            this.id = id;
            this.name = name;
            this.rowsSeatNum = rowsSeatNum;
        }
    }

    /** One car of a driver; field names as the app's car list reads them. */
    public static class Car {
        public int id;
        public long driverId;
        public int carModelId;
        public String carModelName;
        public String vehicleNo;
        public String brand;
        public String color;
        public String insuranceNo;
        public String insurancePicture;
        public String drivingLicensePicture;
        public int vehicleUnauditCount;
        public String unauditReason;
        /** 1 approved, 2 rejected, 3 in review. */
        public int status = 3;
    }

    public final Map<String, Supplier> suppliers = new LinkedHashMap<>();
    /** City id to name. */
    public final Map<Integer, String> cities = new LinkedHashMap<>();
    /** ID card number (upper case) to the driverId registered with it; the papers live in CenterState.Extra. */
    public final Map<String, Long> idCards = new HashMap<>();
    public final Map<Integer, Car> cars = new LinkedHashMap<>();
    /** Uploaded images by file name ("<n>.jpg"). */
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextCarId = 1;
    private int nextFile = 1;

    public RegisterState() {
        String[] names = {"北京市", "天津市", "上海市", "苏州市", "杭州市", "南京市"};
        for (int i = 0; i < names.length; i++) {
            cities.put(i + 1, names[i]);
        }
        Supplier s = new Supplier("S001", "默认供应商");
        s.models.add(new CarModel(1, "经济型", "2-3"));
        s.models.add(new CarModel(2, "商务型", "2-2-3"));
        s.models.add(new CarModel(3, "舒适型", ""));
        s.lines.add(new int[]{1, 2});
        s.lines.add(new int[]{3, 4});
        s.lines.add(new int[]{3, 5});
        s.lines.add(new int[]{5, 3});
        s.lines.add(new int[]{6, 3});
        suppliers.put(s.code, s);
    }

    /** Supplier of this invite code, compared case-insensitively; null if none. */
    public synchronized Supplier supplier(String code) {
        if (code == null) {
            return null;
        }
        for (Supplier s : suppliers.values()) {
            if (s.code.equalsIgnoreCase(code.trim())) {
                return s;
            }
        }
        return null;
    }

    public synchronized String saveFile(byte[] bytes) {
        String name = (nextFile++) + ".jpg";
        files.put(name, bytes);
        return name;
    }

    public synchronized Car addCar(long driverId) {
        Car c = new Car();
        c.id = nextCarId++;
        c.driverId = driverId;
        cars.put(c.id, c);
        return c;
    }

    public synchronized List<Car> carsOf(long driverId) {
        List<Car> list = new ArrayList<>();
        for (Car c : cars.values()) {
            if (c.driverId == driverId) {
                list.add(c);
            }
        }
        return list;
    }
}
