/*
 * An ApiRequest that always uses POST, keeps a service name and takes its interceptor from the
 * certification type in the client's config chain. Each constructor call creates a new interceptor
 * instance.
 */
package app.net.request.spec;

import com.qualerel.net.RealHeaders;

import cache.CacheOptions;
import client.GatewayClient;
import app.net.request.ApiRequest;
import app.net.request.HttpMethod;
import app.net.request.Interceptor;

/**
 * @Description 服务请求
 * <ul>
 * <li>描述服务名称， 配置HTTP请求配置</li>
 * </ul>
 */
public class ServiceRequest extends ApiRequest {

    private final String serviceName;

    public ServiceRequest(String url, RealHeaders headers, String serviceName, CacheOptions cache) {
        super(url, headers, HttpMethod.POST, defaultInterceptor(), cache);
        this.serviceName = serviceName;
    }

    /**
     * Called before the super constructor runs, so it can only use static state; a null
     * certification type would throw here.
     */
    private static Interceptor defaultInterceptor() {
        return GatewayClient.getInstanceChains().configChain().certification().createInstance();
    }

    public String getServiceName() {
        return serviceName;
    }
}
