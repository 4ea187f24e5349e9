/*
 * Listens for the on/off-duty status request from DriverPresenter.loadDrivingStatus and reduces
 * every outcome to one of two view calls. onOnOffSuccess receives the parsed bean, and
 * onOnOffFailed is called with no detail.
 */
package com.qualerel.cardriver.mvp;

import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class OnOffCallback implements RequestListener {
    final DriverPresenter presenter;

    OnOffCallback(DriverPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OnOrOffResBean body = jsonResponse.getResponseBody(OnOrOffResBean.class);
        // Success needs all three: a parsed body, a code equal to the string "200", and non-null
        // data. Because the null check comes first and the operators short-circuit, getCode is
        // only called on a non-null body.
        if (null==body|| !body.getCode().equals("200")||null==body.getData()){
            presenter.getView().onOnOffFailed();
        }else {
            presenter.getView().onOnOffSuccess(body);
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // The onSuccess, onError and onCancel paths all end in onOnOffFailed, with no description
        // passed on.
        presenter.getView().onOnOffFailed();
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.getView().onOnOffFailed();

    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        presenter.getView().onOnOffFailed();
    }
}
