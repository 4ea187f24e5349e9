/*
 * Receives replies to updateOnlineLocation and leaves all four outcomes empty, so a location
 * update never reaches the screen whether it succeeds, fails or is cancelled.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class UpdateOnlineCallback implements RequestListener {
    final DriverHomePresenter presenter;

    UpdateOnlineCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {

    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {

    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {

    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {

    }
}
