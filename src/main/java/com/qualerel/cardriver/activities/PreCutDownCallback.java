/*
 * Handles the reply to preCutDownCar and reports it to the home view through the presenter.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.PreCutDownResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class PreCutDownCallback implements RequestListener {
    final DriverHomePresenter presenter;

    PreCutDownCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike OnOffCallback, a reply with no parsable body is reported through showFailure instead
     * of a toast.
     */
    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        PreCutDownResBean body = response.getResponseBody(PreCutDownResBean.class);
        if (body != null){
            presenter.view2.showPreCutDown(body);
        }else {
            presenter.view2.showFailure(response.getRspDesc());
        }
    }

    /**
     * The success, error and cancel paths each show only their description as a toast.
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
