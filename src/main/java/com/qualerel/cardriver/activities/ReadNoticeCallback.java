/*
 * Receives the result of marking one notice as read, and keeps the notice id so the log can name
 * it. Only a parsed body with code "200" has any effect, which is a debug log line carrying that
 * id. Failures, onSuccess, onError and onCancel stay silent.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class ReadNoticeCallback implements RequestListener {
    final DriverHomePresenter owner;
    /**
     * id is used only in the log message.
     */
    final String id;

    ReadNoticeCallback(DriverHomePresenter owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        NoContentResBody deviceBindResBean = jsonResponse.getResponseBody(NoContentResBody.class);
        if (deviceBindResBean != null) {
            if (deviceBindResBean.getCode().equals("200")) {
                LogUtils.d("更新通知公告已读状态成功id:" + id);
            }
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
    }
}
