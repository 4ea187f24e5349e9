/*
 * Builds a POST service request from a RequestSpec, with the host and default headers taken from
 * the client's config chain and cache options built from the spec's integer value.
 */
package app.net.request.spec;

import com.qualerel.net.RealHeaders;

import cache.CacheOptions;
import client.GatewayClient;

public abstract class BaseRequest extends ServiceRequest {

    public BaseRequest(RequestSpec service) {
        super(buildUrl(service), defaultHeaders(), service.serviceName(), cacheOptionsOf(service));
    }

    private static CacheOptions cacheOptionsOf(RequestSpec request) {
        return CacheOptions.create(request.cacheOptions());
    }

    /**
     * Joins host and action with exactly one slash when the host lacks one: host "h" and action
     * "a" give "h/a", and host "h/" gives the same. A slash at the start of the action is not
     * removed.
     */
    private static String buildUrl(RequestSpec service) {
        String host = GatewayClient.getInstanceChains().configChain().host();
        String action = service.action();
        if (host.endsWith("/")) {
            return host + action;
        }
        return host + "/" + action;
    }

    private static RealHeaders defaultHeaders() {
        return GatewayClient.getInstanceChains().configChain().headers();
    }
}
