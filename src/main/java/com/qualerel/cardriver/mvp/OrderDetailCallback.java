/*
 * Listens for DriverPresenter.loadOrderDetail. It passes the parsed order detail and the response
 * time to the view, and turns every other path into a showError call carrying a description
 * string.
 */
package com.qualerel.cardriver.mvp;

import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class OrderDetailCallback implements RequestListener {
    final DriverPresenter presenter;

    OrderDetailCallback(DriverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OrderDetailResBody body = jsonResponse.getResponseBody(OrderDetailResBody.class);
        // Whatever getResponseBody returns, including null when nothing parses, reaches
        // showOrderDetail unchecked; rspTime comes from the same JsonResponse.
        presenter.getView().showOrderDetail(body, jsonResponse.getRspTime());
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // The description is read from the response header here, unlike LocationCallback, which
        // calls getRspDesc on the JsonResponse itself.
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
