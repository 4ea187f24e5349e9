/*
 * Handles the reply to submitLocation. A parsed reply is only logged, while every other outcome is
 * logged at error level and shown to the driver through showFailure.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class SubmitLocationCallback implements RequestListener{
    final DriverHomePresenter presenter;

    SubmitLocationCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        // A reply with no parsable body is only logged.
        NoContentResBody resBody = response.getResponseBody(NoContentResBody.class);
        if (resBody == null) {
            LogUtils.i("SubmitLoaction onSuccess: no body");
            return;
        }
        resBody.isSuccess();
        // The logged message comes from parsing the body a second time, and no view method runs on
        // this path.
        LogUtils.i("SubmitLoaction onSuccess:" + response.getResponseBody(NoContentResBody.class).getMsg());

    }

    /**
     * This path counts as a failure: it is logged at error level and its description goes to
     * showFailure.
     */
    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        LogUtils.e("SubmitLoaction onBizError:" + response.getRspDesc());
        presenter.view2.showFailure(response.getRspDesc());
    }

    /**
     * Errors and cancellations follow the same pattern, each with its own description.
     */
    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        LogUtils.e("SubmitLoaction onError:" + errorInfo.getDesc());
        presenter.view2.showFailure(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        LogUtils.e("SubmitLoaction onCanceled:" + cancelInfo.getDesc());
        presenter.view2.showFailure(cancelInfo.getDesc());
    }
}
