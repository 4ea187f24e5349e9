// Stand-in for the app's gateway server, for tests and the README's start command:
// the in-memory state (drivers, SMS codes, sessions). Nothing is persisted.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/** Plain in-memory store; methods are synchronized because tests call them from their own thread. */
public class Store {

    /** Length of the SMS codes issued from now on. */
    public volatile int codeLength = 6;

    /** Registration state: suppliers, line cities, car models, uploads, papers, cars. */
    public final RegisterState register = new RegisterState();

    /** State of the user-centre endpoints (CenterHandlers). */
    public final CenterState center = new CenterState();
    /** Wallet state: ledger, withdraw passwords, bank cards, withdrawals, bank directory (WalletHandlers). */
    public final WalletState wallet = new WalletState();

    /** Orders, grab pool, lines and broadcast config (OrderHandlers); trip screens read the same orders. */
    public final OrderState orders = new OrderState();

    /** Trip state: orders as the journey screens read them, track points (JourneyHandlers). */
    public final JourneyState journey = new JourneyState();

    /** Division tree, drivers' line settings and notices (LineHandlers, NoticeHandlers). */
    public final LineState line = new LineState();

    /** Release, line choice on duty, off-duty fee (HomeHandlers). */
    public final HomeState home = new HomeState();

    private final Map<Long, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private long nextDriverId = 1000;

    /** A driver; field names follow the app's UserInfo, which reads them from the login answer. */
    public static class Driver {
        public long driverId;
        public String driverName;
        public String driverTel;
        public String supplierCd = "S001";
        /** Login name = mobile. */
        public String userName;
        /** "1" on duty, "2" off duty. */
        public String loginOutType = "2";
        /** 1 approved, 2 rejected, 3 in review. */
        public int status = 1;
        public String driverImages = "";
        public String licenseId = "";
        public String vehicleNo = "";
        /** 1 approved. */
        public int vehicleStatus = 1;
        /** Push token the app reported (updatexgtoken). */
        public String xgToken;
        /** When the driver last went on duty (epoch ms), 0 while off duty; time on duty before that. */
        public long onDutySince;
        public long onDutyMillis;

        /** Hours on duty so far, to one decimal (getordernumber's hourInterval). */
        public float onlineHours() {
            long ms = onDutyMillis + (onDutySince > 0 ? System.currentTimeMillis() - onDutySince : 0);
            return Math.round(ms / 360_000f) / 10f;
        }

        /** The UserInfo object sent by checkvalidatecode. */
        public JsonObject userInfo() {
            JsonObject o = new JsonObject();
            o.addProperty("driverId", driverId);
            o.addProperty("driverName", driverName);
            o.addProperty("driverTel", driverTel);
            o.addProperty("supplierCd", supplierCd);
            o.addProperty("userName", userName);
            o.addProperty("loginOutType", loginOutType);
            o.addProperty("status", status);
            o.addProperty("driverImages", driverImages);
            o.addProperty("licenseId", licenseId);
            o.addProperty("vehicleNo", vehicleNo);
            o.addProperty("vehicleStatus", vehicleStatus);
            return o;
        }
    }

    /** What an sxx string stands for. */
    public static class Session {
        public final String sxx;
        public final String mobile;
        /** Null for a mobile that is not a driver yet. */
        public final Long driverId;

        Session(String sxx, String mobile, Long driverId) {
            this.sxx = sxx;
            this.mobile = mobile;
            this.driverId = driverId;
        }
    }

    /** Creates a driver with the next id (from 1000) and returns the record. */
    public synchronized Driver addDriver(String mobile, String name) {
        Driver d = new Driver();
        d.driverId = nextDriverId++;
        d.driverName = name;
        d.driverTel = mobile;
        d.userName = mobile;
        drivers.put(d.driverId, d);
        return d;
    }

    public synchronized Driver driver(long driverId) {
        return drivers.get(driverId);
    }

    public synchronized Driver driverByMobile(String mobile) {
        for (Driver d : drivers.values()) {
            if (d.userName.equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    /** Issues a new numeric code for this mobile, replacing any earlier one. */
    public synchronized String newCode(String mobile) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        smsCodes.put(mobile, sb.toString());
        return sb.toString();
    }

    public synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True if the code matches; a matching code is consumed. */
    public synchronized boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    public synchronized String newSession(String mobile, Long driverId) {
        String sxx = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sxx, new Session(sxx, mobile, driverId));
        return sxx;
    }

    public synchronized Session session(String sxx) {
        return sxx == null ? null : sessions.get(sxx);
    }
}
