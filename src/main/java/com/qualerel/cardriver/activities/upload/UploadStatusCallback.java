/*
 * Handles the server's answer to fetchUploadStatus, turning the response into a list of image URLs
 * for the activity's grid. onResponse parses an UpStatusResBean, collects each entry's image URL
 * in server order and passes the list to showImages, which replaces the grid contents. onSuccess,
 * onError and onCancel each pass their description to showLoadError. Both outcomes end the loading
 * state that fetchUploadStatus switched on.
 */
package com.qualerel.cardriver.activities.upload;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.net.resbeans.UpStatusResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import java.util.ArrayList;
import java.util.List;

class UploadStatusCallback implements RequestListener {
    final UploadPresenter presenter;

    UploadStatusCallback(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        UpStatusResBean resBean = response.getResponseBody(UpStatusResBean.class);
        List<UpStatusResBean.ContentBean.ImageListBean> imageList = resBean.getContent().getImageList();
        // An empty or missing image list shows an empty list, which also hides the loading
        // indicator shown before the request.
        ArrayList<String> images = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(imageList)) {
            for (UpStatusResBean.ContentBean.ImageListBean imageBean : imageList) {
                images.add(imageBean.getImageUrl());
            }
        }
        presenter.view12.showImages(images);
        LogUtils.i("getImageUrls onSuccess getStatus" + response.getResponseContent());
    }

    @Override public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        presenter.view12.showLoadError(response.getRspDesc());
        LogUtils.e("getImageUrls onBizError getStatus:" + response.getRspDesc());
    }

    @Override public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.view12.showLoadError(errorInfo.getDesc());
        LogUtils.e("getImageUrls onError getStatus");
    }

    @Override public void onCancel(CancelInfo cancelInfo) {
        presenter.view12.showLoadError(cancelInfo.getDesc());
        LogUtils.w("getImageUrls onCanceled getStatus");
    }
}
