/*
 * Turns the driver-info reply into one of two view calls: show the parsed bean, or show an error
 * message on the user-center view.
 */
package com.qualerel.cardriver.activities.center;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetDriverInfoResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class GetDriverInfoCallback implements RequestListener {
    final UserCenterPresenter presenter;

    GetDriverInfoCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo info) {
        GetDriverInfoResBean driverInfoResBean = response.getResponseBody(GetDriverInfoResBean.class);
        if (driverInfoResBean != null && driverInfoResBean.isSuccess()) {
            presenter.userCenterView.showDriverInfo(driverInfoResBean);
        } else {
            // When the body parsed but reports failure, its own message is shown; when the body
            // could not be parsed at all, the response description is used instead.
            presenter.userCenterView.onError(driverInfoResBean != null ? driverInfoResBean.getMsg() : response.getRspDesc());
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo info) {
        // The remaining paths pass the header, error or cancel description to the same onError
        // call.
        presenter.userCenterView.onError(response.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo error, RequestInfo info) {
        presenter.userCenterView.onError(error.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancel) {
        presenter.userCenterView.onError(cancel.getDesc());
    }
}
