/*
 * Immutable cache settings, built only through the create factories. Caching is on for every code
 * except 16, expiry defaults to 300000 ms (five minutes) and the key defaults to "json".
 */
package cache;

public class CacheOptions {
    private static boolean isCacheableCode(int code) {
        switch (code) {
            case 16:
                return false;
            default:
                return true;
        }
    }

    public static CacheOptions create(int code) {
        return create(code, 300000);
    }

    public static CacheOptions create(int code, long expiryMillis) {
        return create(code, expiryMillis, "json");
    }

    public static CacheOptions create(int code, long expiryMillis, String key) {
        CacheOptions options = new CacheOptions();
        // Example: create(16) gives enabled false, so CacheHandler neither loads nor stores for
        // that service.
        options.enabled = isCacheableCode(code);
        options.expiryMillis = expiryMillis;
        options.key = key;
        return options;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    private boolean enabled;
    private long expiryMillis;
    private String key;

    private CacheOptions() {
    }
}
