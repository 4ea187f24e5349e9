/*
 * Caches HTTP responses per service. loadCached and store read the request's CacheOptions and do
 * nothing when the options are absent or disabled. Otherwise they build a per-request key through
 * the subclass's buildKey and pass it, with the options key and expiry, to one shared
 * CacheRequest. loadResponse and storeResponse set key, password and lifetime on that shared
 * session under its lock, then get or put, so the setters and the access act as one step. CallTask
 * loads before a network fetch and stores after a successful parse.
 */
package cache;

import app.cache.CacheManager;
import app.cache.CacheRequest;

import client.GatewayClient;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

import dispatch.ResponseHandler;

import net.rentarex.NetRequest;
import net.rentarex.RequestConfig;

public abstract class CacheHandler {
    /**
     * Created when the class first loads; its constructor reads GatewayClient's application
     * context, which is null until GatewayClient.init has run.
     */
    private static CacheHandler defaultHandler = new UrlCacheKeyHandler();
    private final CacheRequest cacheSession;

    public CacheHandler() {
        this(CacheManager.getInstance(GatewayClient.getApplicationContext()).newJsonRequest());
    }

    /**
     * Mutates the single shared cacheSession, so store and load calls on one handler hold its
     * lock while setting and using these values.
     */
    protected void storeResponse(String key, String password, RealResponse data, long lifeMillis) {
        synchronized (cacheSession) {
            cacheSession.setLifeMillis(lifeMillis);
            cacheSession.setKey(key);
            cacheSession.setPassword(password);
            cacheSession.putObject(data, RealResponse.class);
        }
    }

    public RealResponse loadCached(NetRequest rd, RealRequest request) {
        if (rd != null) {
            RequestConfig config = rd.getService();
            if (config != null) {
                CacheOptions options = config.cacheOptions();
                if (options != null && options.isEnabled() && shouldLoad(rd, request)) {
                    try {
                        // The options key is passed as the session key and the built request key
                        // as the password. An HttpException from buildKey becomes a null return,
                        // which the caller treats as a cache miss.
                        return loadResponse(options.getKey(), buildKey(rd, request), options.getExpiryMillis());
                    } catch (HttpException unused) {
                    }
                }
            }
        }
        return null;
    }

    public CacheHandler(CacheRequest request) {
        cacheSession = request;
    }

    protected RealResponse loadResponse(String key, String password, long lifeMillis) {
        synchronized (cacheSession) {
            cacheSession.setLifeMillis(lifeMillis);
            cacheSession.setKey(key);
            cacheSession.setPassword(password);
            return cacheSession.getObject(RealResponse.class);
        }
    }

    public void store(NetRequest rd, RealRequest request, RealResponse response, ResponseHandler.ResponseParser parser) {
        if (rd != null) {
            RequestConfig config = rd.getService();
            if (config != null) {
                CacheOptions options = config.cacheOptions();
                if (options != null && options.isEnabled() && shouldStore(rd, request, response, parser)) {
                    try {
                        // With no parser the response is always stored; with a parser, it is
                        // stored only when parse("flag-cache") returns true.
                        if (parser == null || ((Boolean) parser.parse("flag-cache")).booleanValue()) {
                            storeResponse(options.getKey(), buildKey(rd, request), response, options.getExpiryMillis());
                        }
                    } catch (HttpException unused) {
                    }
                }
            }
        }
    }

    protected boolean shouldStore(NetRequest rd, RealRequest request, RealResponse response, ResponseHandler.ResponseParser parser) {
        // Default rule: store only non-null responses whose HTTP code is 200.
        return response != null && response.code() == 200;
    }

    /**
     * use cache rules
     */
    protected boolean shouldLoad(NetRequest data, RealRequest request) {
        return true;
    }

    /**
     * Requests that should share a cache entry must get the same string here; throwing
     * HttpException skips the load or store for that request.
     */
    protected abstract String buildKey(NetRequest rd, RealRequest request) throws HttpException;

    public static CacheHandler getDefault() {
        return defaultHandler;
    }
}
