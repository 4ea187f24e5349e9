/*
 * Handles the reply to the status switch that sendDriverService sends, and reports every outcome
 * to the home view through the presenter.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class OnOffCallback implements RequestListener {
    final DriverHomePresenter presenter;

    OnOffCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A parsed OnOrOffResBean goes to showOnOffResult; if no body can be parsed, the response
     * description is shown as a toast.
     */
    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        OnOrOffResBean onOrOffResBean = response.getResponseBody(OnOrOffResBean.class);
        if (onOrOffResBean != null){
            presenter.view2.showOnOffResult(onOrOffResBean);
        }else {
            presenter.view2.showToast(response.getRspDesc());
        }
    }

    /**
     * This path and the error and cancel paths only show their description as a toast.
     */
    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        presenter.view2.showToast(response.getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.view2.showToast(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        presenter.view2.showToast(cancelInfo.getDesc());
    }
}
