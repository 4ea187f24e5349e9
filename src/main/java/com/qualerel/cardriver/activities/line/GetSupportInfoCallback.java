/*
 * Handles the support-info request from LinePresenter.loadSupportInfo, passing the parsed data to
 * the view's showSupportInfo only when the body's code is "200"; no other outcome reaches the
 * view.
 */
package com.qualerel.cardriver.activities.line;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetSupportInfoResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class GetSupportInfoCallback implements RequestListener {
    final LinePresenter presenter;

    GetSupportInfoCallback(LinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        GetSupportInfoResBean responseBody = jsonResponse.getResponseBody(GetSupportInfoResBean.class);
        // The code is compared as text. Any other value, or no body at all, leaves the view
        // unchanged and shows no error.
        if (responseBody != null && responseBody.getCode().equals("200")) {
            this.presenter.view5.showSupportInfo(responseBody.getData());
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
    }
}
