/*
 * Shows the ride lines from a service-lines reply, or a tip when they cannot be shown. Lines are
 * shown only for code "200" with data and a non-null, non-empty list. A parsed body that fails any
 * of these checks shows its msg, so a successful reply with an empty list also produces a tip.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetServiceLinesResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class ServiceLinesCallback implements RequestListener {
    final DriverHomePresenter owner;

    ServiceLinesCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        GetServiceLinesResBean getServiceLinesResBean = jsonResponse.getResponseBody(GetServiceLinesResBean.class);
        if (getServiceLinesResBean != null) {
            if (getServiceLinesResBean.getCode().equals("200") && getServiceLinesResBean.getData() != null
                    && getServiceLinesResBean.getData().getRideLineList() != null && !getServiceLinesResBean.getData().getRideLineList().isEmpty()) {
                owner.view2.showServiceLines(getServiceLinesResBean.getData().getRideLineList());
            } else {
                owner.view2.showTip(getServiceLinesResBean.getMsg());
            }
        } else {
            // When the body does not parse, the tip shows the header's response code, not its
            // description.
            owner.view2.showTip(jsonResponse.getHeader().getRspCode());
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        // onSuccess also shows the response code, while onError and onCancel show their
        // descriptions.
        owner.view2.showTip(jsonResponse.getHeader().getRspCode());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        owner.view2.showTip(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        owner.view2.showTip(cancelInfo.getDesc());
    }
}
