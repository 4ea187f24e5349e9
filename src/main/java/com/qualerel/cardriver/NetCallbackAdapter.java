/*
 * Implements RequestListener with empty callbacks for cancel, error, response and success, so
 * request outcomes are dropped; it keeps a reference to the XGTokenRefresher that created it.
 */
package com.qualerel.cardriver;

import net.rentarex.RequestListener;

import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class NetCallbackAdapter implements RequestListener {

    /**
     * Owner reference, held for the life of the listener.
     */
    final XGTokenRefresher owner;

    NetCallbackAdapter(XGTokenRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    }
}
