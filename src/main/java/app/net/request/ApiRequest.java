/*
 * Immutable request settings read by the networking layer: URL, headers, method, interceptor and
 * cache options. A null interceptor falls back to the shared no-op interceptor and null cache
 * options to options created from 16, so both getters never return null.
 */
package app.net.request;

import com.qualerel.net.RealHeaders;

import net.rentarex.RequestConfig;
import cache.CacheOptions;
import app.net.request.signing.NoopInterceptor;

/**
 * @Description API接口请求
 */
public class ApiRequest implements RequestConfig {

    private final String url;
    private final RealHeaders headers;
    private final HttpMethod method;
    private final Interceptor interceptor;
    private final CacheOptions cache;

    public ApiRequest(String url, RealHeaders headers, HttpMethod method, Interceptor interceptor,
                      CacheOptions cache) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        // Falling back here means subclasses whose interceptor lookup returns null still get one
        // that only rejects a null request.
        this.interceptor = firstNonNull(interceptor, NoopInterceptor.getInstance());
        this.cache = firstNonNull(cache, CacheOptions.create(16));
    }

    /**
     * The interceptor is exposed through getRetryPolicy.
     */
    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * This getter hands back the interceptor, not a separate retry policy object.
     */
    @Override
    public Interceptor getRetryPolicy() {
        return interceptor;
    }

    @Override
    public CacheOptions cacheOptions() {
        return cache;
    }

    @Override
    public RealHeaders headers() {
        return headers;
    }

    /**
     * Returns the first argument unless it is null; the second is evaluated by the caller either
     * way.
     */
    static <T> T firstNonNull(T variant, T constant) {
        if (variant != null) {
            return variant;
        } else {
            return constant;
        }
    }
}
