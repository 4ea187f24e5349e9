/*
 * Turns a cache key and a timeout into a stored name by prefixing a tag that depends on the
 * timeout.
 */
package app.cache.key;

import android.text.TextUtils;

public class KeyBuilder {

    public String buildKey(String key, long timeout) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // For key "user": timeout 60000 gives "lim_60000_user", 0 gives "lim_user", -1 gives
        // "user" and -2 gives "fer_user". A null or empty key returns "" before any prefix is
        // added.
        buffer.append(prefixFor(timeout));
        if (timeout > 0) {
            buffer.append(timeout);
            buffer.append("_");
        }
        buffer.append(key);
        return buffer.toString();
    }

    protected String prefixFor(long timeout) {
        int type = (int) timeout;
        switch (type) {
        case -2:
            return "fer_";
        case -1:
            return "";
        default:
            return "lim_";
        }
    }
}
