/*
 * Thin wrapper over a default ResponseHandler from HandlerFactory: request passes the request and
 * listener to process and returns its string result, and cancel passes a tag to deliver.
 */
package com.qualerel.cardriver.net;

import net.rentarex.HandlerFactory;
import net.rentarex.NetRequest;
import net.rentarex.RequestListener;
import net.rentarex.ResponseHandler;

public class HttpApi {

    private final ResponseHandler mTaskWrapper;

    public HttpApi() {
        mTaskWrapper = HandlerFactory.createDefault();
    }

    public void cancel(String tag) {
        mTaskWrapper.deliver(tag);
    }

    public String request(NetRequest basicNetRequest, RequestListener requestListener) {
        return mTaskWrapper.process(basicNetRequest, requestListener);
    }
}
