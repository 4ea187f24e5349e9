// Stand-in for the app's gateway server, for tests and the README's start command:
// per-driver state of the user-centre endpoints (profile extras, broadcast switch, password, status photos).
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Extras keyed by driverId; tests may set the profile fields the driverinfo answer carries. */
public class CenterState {

    public static class Extra {
        public String idCard = "";
        public String driveIdCard = "";
        /** Two URLs joined by a comma, as the app splits them. */
        public String idcardPicture = "";
        public String driveLicensePicture = "";
        public String unauditReason = "";
        public int unauditCount;
        /** 1 receives broadcast orders, 0 not. */
        public int allowOrderBroadcast;
        /** Null until the first change; any old password is then accepted. */
        public String password;
        public final List<Photo> photos = new ArrayList<>();
    }

    /** One vehicle-status photo (raw base64 JPEG) with where and when it was sent. */
    public static class Photo {
        public final String base64;
        public final String address;
        public final String longitude;
        public final String latitude;
        public final LocalDate day = LocalDate.now();

        Photo(String base64, String address, String longitude, String latitude) {
            this.base64 = base64;
            this.address = address;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    private final Map<Long, Extra> extras = new HashMap<>();

    public synchronized Extra extra(long driverId) {
        return extras.computeIfAbsent(driverId, id -> new Extra());
    }
}
