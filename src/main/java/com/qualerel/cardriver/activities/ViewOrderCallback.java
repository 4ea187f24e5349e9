/*
 * Handles the reply to viewOrder, turning every outcome into one showResult call with a success
 * flag and a message.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class ViewOrderCallback implements RequestListener {
    final DriverHomePresenter presenter;

    ViewOrderCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        NoContentResBody body = response.getResponseBody(NoContentResBody.class);
        if (body != null){
            // Only the exact code string "200" counts as success, and a null code throws
            // NullPointerException here.
            if (body.getCode().equals("200")){
                presenter.view2.showResult(true,body.getMsg());
            }else {
                presenter.view2.showResult(false,body.getMsg());
            }
        }else {
            // With no parsable body, the header's description is reported as a failure.
            presenter.view2.showResult(false,response.getHeader().getRspDesc());
        }
    }

    /**
     * The success, error and cancel paths all report false along with their own description.
     */
    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        presenter.view2.showResult(false,response.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.view2.showResult(false,errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        presenter.view2.showResult(false,cancelInfo.getDesc());
    }
}
