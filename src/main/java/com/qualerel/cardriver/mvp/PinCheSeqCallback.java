/*
 * Listens for DriverPresenter.updatePinCheSeq. It hands the parsed NoContentResBody to the view's
 * onPinCheSeqUpdated, and turns the onSuccess, onError and onCancel paths into showError calls
 * carrying a description.
 */
package com.qualerel.cardriver.mvp;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class PinCheSeqCallback implements RequestListener {
    final DriverPresenter presenter;

    PinCheSeqCallback(DriverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        NoContentResBody body = jsonResponse.getResponseBody(NoContentResBody.class);
        // No null or isSuccess check is made here; the view receives the body as parsed and judges
        // the result itself.
        presenter.getView().onPinCheSeqUpdated(body);
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // The description is taken from the response header, as in the other order callbacks.
        String rspDesc = jsonResponse.getHeader().getRspDesc();
        presenter.getView().showError(rspDesc);
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.getView().showError(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        presenter.getView().showError(cancelInfo.getDesc());
    }
}
