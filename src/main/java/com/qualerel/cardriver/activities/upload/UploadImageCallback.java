/*
 * Receives the result of the photo upload request started by UploadPresenter.uploadImages and
 * passes it to the presenter's view. onResponse is the only path that reports success; onSuccess,
 * onError and onCancel each report their description through showUploadError. Either way the view
 * clears its loading indicator, since both onUploadSuccess and showUploadError call
 * showLoading(false).
 */
package com.qualerel.cardriver.activities.upload;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.LogUtils;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class UploadImageCallback implements RequestListener {
    final UploadPresenter presenter;

    UploadImageCallback(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        LogUtils.i("onSuccess upImage");
        // Success persists the upload flag in the activity, which then hides the upload controls.
        presenter.view12.onUploadSuccess();
    }

    @Override public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        LogUtils.e("onBizError upImage: " + response.getRspDesc());
        presenter.view12.showUploadError(response.getRspDesc());
    }

    @Override public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        LogUtils.e("onError upImage" + errorInfo.getDesc());
        presenter.view12.showUploadError(errorInfo.getDesc());
    }

    @Override public void onCancel(CancelInfo cancelInfo) {
        presenter.view12.showUploadError(cancelInfo.getDesc());
        LogUtils.w("onCanceled upImage");
    }
}
