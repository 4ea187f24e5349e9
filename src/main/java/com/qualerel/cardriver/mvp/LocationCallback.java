/*
 * Listens for the location upload sent by DriverPresenter.submitLocations. A parsed response is
 * only written to the log. The onSuccess, onError and onCancel paths each pass a description
 * string to the presenter's view through showError.
 */
package com.qualerel.cardriver.mvp;

import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class LocationCallback implements RequestListener {
    /**
     * Presenter whose view receives the error descriptions from the three non-response paths.
     */
    final DriverPresenter presenter;

    LocationCallback(DriverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // If getResponseBody returns null, the response description is logged instead. The success
        // branch does nothing, so success and failure both just log the message.
        NoContentResBody body = jsonResponse.getResponseBody(NoContentResBody.class);
        if (body == null) {
            LogUtils.e(jsonResponse.getRspDesc());
            return;
        }
        if (body.isSuccess()) {

        }
        LogUtils.i(body.getMsg());
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // Here the description comes from the JsonResponse directly rather than from its header,
        // is logged at error level, then shown on the view.
        String rspDesc = jsonResponse.getRspDesc();
        LogUtils.e(jsonResponse.getRspDesc());
        presenter.getView().showError(rspDesc);
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        // Failure text from ErrorInfo goes straight to showError without being logged.
        String rspDesc = errorInfo.getDesc();
        presenter.getView().showError(rspDesc);
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        String desc = cancelInfo.getDesc();
        presenter.getView().showError(desc);
    }

}
