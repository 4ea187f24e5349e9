/*
 * Passes the notice list from a notice reply to the view and otherwise does nothing. The list is
 * shown only when the body parses, its code is "200", data is present and the list is non-null and
 * non-empty. Every other reply, like onSuccess, onError and onCancel, leaves the view untouched,
 * so an empty or failed fetch keeps whatever was shown before.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetNoticeResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class NoticeListCallback implements RequestListener {
    final DriverHomePresenter owner;

    NoticeListCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        GetNoticeResBean getNoticeResBean = jsonResponse.getResponseBody(GetNoticeResBean.class);
        if (getNoticeResBean != null) {
            if (getNoticeResBean.getCode().equals("200")) {
                if (getNoticeResBean.getData() != null) {
                    if (getNoticeResBean.getData().getList() != null && !getNoticeResBean.getData().getList().isEmpty()) {
                        owner.view2.showNotices(getNoticeResBean.getData().getList());
                    }
                }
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
