/*
 * Reports the outcome of the save-settings request from LinePresenter.saveSetting. A body that
 * parses and reports success triggers the view's onDataLoaded. Every failure path, including
 * cancellation and transport errors, reaches the view's onError with a message.
 */
package com.qualerel.cardriver.activities.line;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class SaveSettingCallback implements RequestListener {
    final LinePresenter presenter;

    SaveSettingCallback(LinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        this.presenter.view5.onError(jsonResponse.getHeader().getRspDesc());
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        NoContentResBody responseBody = jsonResponse.getResponseBody(NoContentResBody.class);
        // The ternary is written in the opposite order to GetSettingCallback's but picks the same
        // way: the header description when there is no body, the body's message otherwise.
        if (responseBody == null || !responseBody.isSuccess()) {
            this.presenter.view5.onError(responseBody == null ? jsonResponse.getHeader().getRspDesc() : responseBody.getMsg());
        } else {
            this.presenter.view5.onDataLoaded();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        this.presenter.view5.onError(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        this.presenter.view5.onError(cancelInfo.getDesc());
    }
}
