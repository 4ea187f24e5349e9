// Stand-in for the app's gateway server, for tests and the README's start command:
// the handler interface that one (path, serviceName) pair is routed to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers one gateway call: gets request.body and the call context, returns response.body.
 * A hard failure is thrown as {@link BizError} and becomes the response header's error.
 */
public interface Handler {

    JsonElement handle(JsonObject body, Call call) throws BizError;

    /** Inner envelope most screens read: {"code":..,"msg":..,"success":..}. */
    static JsonObject env(String code, String msg, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", success);
        return o;
    }

    /** String value of a body field, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Error sent as response header rspType "1" with this rspCode/rspDesc. */
    class BizError extends Exception {
        public final String code;

        public BizError(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** Context of one call: the store, request.header and the session named by header sxx. */
    class Call {
        public final Store store;
        public final JsonObject header;
        /** Session of the incoming sxx header; null when absent or unknown. */
        public final Store.Session session;
        /** New sxx to send back in the response header, set by {@link #login}. */
        String issuedSxx;

        Call(Store store, JsonObject header, Store.Session session) {
            this.store = store;
            this.header = header;
            this.session = session;
        }

        /** Driver of the current session, or null. */
        public Store.Driver driver() {
            return session == null || session.driverId == null ? null : store.driver(session.driverId);
        }

        /** Opens a new session for this mobile (driverId null for an unregistered one); sent as sxx. */
        public String login(String mobile, Long driverId) {
            issuedSxx = store.newSession(mobile, driverId);
            return issuedSxx;
        }
    }
}
