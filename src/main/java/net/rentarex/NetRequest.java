/*
 * Describes one outgoing call: a RequestConfig, a caller tag, an optional response type and a
 * random UUID request id fixed at construction. build validates the config and the URL, then hands
 * the request to the interceptor if one was set, or to the shared RequestBuilder otherwise, to
 * produce the RealRequest.
 */
package net.rentarex;

import com.qualerel.net.RealRequest;
import com.qualerel.net.exception.HttpException;

import dispatch.RequestBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class NetRequest {

    private final RequestConfig service;
    private final Object tag;
    private final String requestId;
    private final Class<?> type;

    /**
     * Optional; set it before build to replace the default RequestBuilder.
     */
    private RequestBuilder interceptor;

    public NetRequest(RequestConfig service, Object tag) {
        this(service, tag, null);
    }

    public void setInterceptor(RequestBuilder interceptor) {
        this.interceptor = interceptor;
    }

    void validate() throws HttpException {
        if (service == null) {
            throw new HttpException(-1, "Please check the service. It can't be null");
        }
        try {
            // The URL object is built only to check that the string parses. A malformed URL throws
            // HttpException with code -1, as does a null service.
            new URL(service.getUrl());
        } catch (MalformedURLException e) {
            throw new HttpException(-1, "Please check the url. [MalformedURLException]");
        }
    }

    public Object getTag() {
        return tag;
    }

    public String getRequestId() {
        return requestId;
    }

    public Class<?> getType() {
        return type;
    }

    public RequestConfig getService() {
        return service;
    }

    public NetRequest(RequestConfig service, Object tag, Class<?> type) {
        this.service = service;
        this.tag = tag;
        this.type = type;
        requestId = UUID.randomUUID().toString();
    }

    public RealRequest build() throws HttpException {
        validate();
        RequestBuilder newBuilder = this.interceptor;
        if (newBuilder == null) {
            newBuilder = RequestBuilder.getInstance();
        }
        return newBuilder.build(this);
    }
}
