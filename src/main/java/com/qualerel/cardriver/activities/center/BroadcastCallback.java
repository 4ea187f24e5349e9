/*
 * Reports the outcome of an order-broadcast setting request to the user-center view as a plain
 * boolean, with true for exactly one case.
 */
package com.qualerel.cardriver.activities.center;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class BroadcastCallback implements RequestListener {
    final UserCenterPresenter presenter;

    BroadcastCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo info) {
        NoContentResBody responseBody = response.getResponseBody
                (NoContentResBody.class);
        // Only a parsed body whose code is the string "200" counts as accepted; a missing body or
        // any other code, such as "500", reports false.
        if (responseBody != null && responseBody.getCode().equals("200")) {
            presenter.userCenterView.setBroadcastResult(true);
        } else {
            presenter.userCenterView.setBroadcastResult(false);
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo info) {
        // This path, like the error and cancel paths, passes no detail to the view and just
        // reports false.
        presenter.userCenterView.setBroadcastResult(false);
    }

    @Override
    public void onError(ErrorInfo error, RequestInfo info) {
        presenter.userCenterView.setBroadcastResult(false);
    }

    @Override
    public void onCancel(CancelInfo cancel) {
        presenter.userCenterView.setBroadcastResult(false);
    }
}
