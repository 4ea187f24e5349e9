/*
 * Turns the reply to a request that carries no payload into feedback on the presenter's view. A
 * parsed body with code "200" calls stopRefresh, and any other outcome shows a status text.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class CommonResultCallback implements RequestListener {
    final DriverHomePresenter owner;

    CommonResultCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // If the body does not parse into NoContentResBody, the header's response description is
        // shown instead of a body message.
        NoContentResBody simpleResponse = jsonResponse.getResponseBody(NoContentResBody.class);
        if (simpleResponse != null) {
            if (simpleResponse.getCode().equals("200")) {
                owner.view2.stopRefresh();
            } else {
                owner.view2.showStatus(simpleResponse.getMsg());
            }
        } else {
            owner.view2.showStatus(jsonResponse.getHeader().getRspDesc());
        }
    }

    /**
     * onSuccess, onError and onCancel only show a status text, taken from the header, the error
     * message or the cancel description.
     */
    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        owner.view2.showStatus(jsonResponse.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        owner.view2.showStatus(errorInfo.getMessage());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        owner.view2.showStatus(cancelInfo.getDesc());
    }
}
