/*
 * Read-only view over a NetRequest that exposes its tag, its request id and, when its service
 * config is a ServiceRequest, the service name.
 */
package com.qualerel.netframe.entity;

import net.rentarex.RequestConfig;
import net.rentarex.NetRequest;
import app.net.request.spec.ServiceRequest;

public class RequestInfo {

    private final NetRequest mRequest;

    public RequestInfo(NetRequest requester) {
        mRequest = requester;
    }

    /**
     * 获取请求内容
     */
    @SuppressWarnings("unchecked")
    public <T> T getRequestContent() {
        return (T) mRequest.getTag();
    }

    /**
     * 获取请求key
     */
    public String getRequestKey() {
        return mRequest.getRequestId();
    }

    /**
     * 得到请求者
     */
    public NetRequest getRequester() {
        return mRequest;
    }

    /**
     * 得到服务名称
     */
    public String getServiceName() {
        RequestConfig request = mRequest.getService();
        // Any other config type, or a null config, gives null, since instanceof is false for null.
        if (request instanceof ServiceRequest) {
            return ((ServiceRequest) request).getServiceName();
        }
        return null;
    }
}
