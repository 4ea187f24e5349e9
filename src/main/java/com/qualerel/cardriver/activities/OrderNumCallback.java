/*
 * Shows the order count from an order-number reply, or a message when there is none. A parsed body
 * with non-null content goes to showOrderNum, and a body without content shows its msg. A body
 * that fails to parse shows nothing at all. onSuccess, onError and onCancel show the header, error
 * or cancel description as a message.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class OrderNumCallback implements RequestListener {
    final DriverHomePresenter owner;

    OrderNumCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OrderNumResBean orderNumResBean = jsonResponse.getResponseBody(OrderNumResBean.class);
        if (orderNumResBean != null) {
            if (orderNumResBean.getContent() != null) {
                owner.view2.showOrderNum(orderNumResBean.getContent());
            } else {
                owner.view2.showMessage(orderNumResBean.getMsg());
            }
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        owner.view2.showMessage(jsonResponse.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        owner.view2.showMessage(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        owner.view2.showMessage(cancelInfo.getDesc());
    }
}
