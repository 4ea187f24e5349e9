/*
 * Base interceptor that does nothing to a response and only checks that the request exists. The
 * signing interceptors extend it and call its onRequest first, so the null check runs before any
 * header is added.
 */
package app.net.request.signing;

import android.content.Context;

import client.GatewayClient;
import app.net.request.Interceptor;

import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

/**
 * @Description No Operation
 */
public class NoopInterceptor implements Interceptor {

    private static Interceptor instance = new NoopInterceptor();

    public static Interceptor getInstance() {
        return instance;
    }

    @Override
    public void onRequest(RealRequest request) throws HttpException {
        if (request == null) {
            // A null request fails with code -1 before any subclass touches its headers or body.
            throw new HttpException(-1);
        }

    }

    @Override
    public void onResponse(RealResponse response) throws HttpException {

    }

    /**
     * Subclasses use this application context for session storage and signature setup.
     */
    protected Context getContext() {
        return GatewayClient.getApplicationContext();
    }
}
