/*
 * Describes a request endpoint: URL, headers, HTTP method, retry interceptor and cache options.
 * NetRequest checks getUrl before building.
 */
package net.rentarex;

import app.net.request.HttpMethod;
import app.net.request.Interceptor;
import cache.CacheOptions;

import com.qualerel.net.RealHeaders;

public interface RequestConfig {

    String getUrl();

    RealHeaders headers();

    HttpMethod getMethod();

    Interceptor getRetryPolicy();

    CacheOptions cacheOptions();
}
