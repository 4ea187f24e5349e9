/*
 * Handles the reply to a request for a further page of orders. When a body parses, succeeds and
 * has data, the callback advances the presenter's page counter, appends that page to the
 * presenter's shared order list and re-renders the whole list with the server's price flag.
 * Otherwise it turns loading off. onSuccess, onError and onCancel show a notice text instead.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.net.resbeans.OrderListNewResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import java.util.List;

class LoadMoreOrderCallback implements RequestListener {
    final DriverHomePresenter owner;

    LoadMoreOrderCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OrderListNewResBean orderListResBean = jsonResponse.getResponseBody(OrderListNewResBean.class);
        if (orderListResBean != null && orderListResBean.isSuccess() && orderListResBean.getData() != null) {
            // pageNumber advances only here, so a failed load leaves the counter unchanged.
            owner.pageNumber++;

            List<MobileOrderListNewBean> orders = orderListResBean.getData().getMobileOrderList();
            if (!orders.isEmpty()) {
                owner.orders.addAll(orders);
            }

            // Rendering gets the accumulated list, not just this page, so orders from earlier
            // pages stay visible after an append.
            owner.renderOrders(owner.orders, orderListResBean.getData().getShowPriceFlag());
        } else {
            // 失败情况
            owner.view2.showLoading2(false);
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        owner.view2.showNoticeText(jsonResponse.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        owner.view2.showNoticeText(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        owner.view2.showNoticeText(cancelInfo.getDesc());
    }
}
