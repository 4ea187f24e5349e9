/*
 * Runnable that delivers a parsed response to the listener together with a RequestInfo for the
 * request.
 */
package net.zalvilix;

import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class SuccessRunnable implements Runnable {

    final RequestCallback callback;
    final boolean success;
    final JsonResponse response;

    SuccessRunnable(RequestCallback callback, boolean success, JsonResponse response) {
        this.callback = callback;
        this.success = success;
        this.response = response;
    }

    @Override
    public void run() {
        RequestInfo info = new RequestInfo(callback.request);
        // A true flag goes to onResponse and a false one to onSuccess; in the gateway callback the
        // flag is the response's business-success result.
        if (success) {
            callback.listener.onResponse(response, info);
        } else {
            callback.listener.onSuccess(response, info);
        }
    }
}
