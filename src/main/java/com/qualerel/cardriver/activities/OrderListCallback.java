/*
 * Handles the first-page order reply, which replaces the presenter's order list instead of
 * appending to it. On a successful body with data, it records the page total, decides whether more
 * pages exist, refills the stored orders, shows the first order's action and the total row count,
 * then renders. Any other body shows the empty state, posts "driverUnDriving" on RxBus and renders
 * an empty list with price flag 0. The other callbacks show a confirm prompt and tell it whether
 * the list is empty.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.net.resbeans.OrderListNewResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import java.util.List;

class OrderListCallback implements RequestListener {
    final DriverHomePresenter owner;

    OrderListCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OrderListNewResBean orderListResBean = jsonResponse.getResponseBody(OrderListNewResBean.class);
        if (orderListResBean != null && orderListResBean.isSuccess() && orderListResBean.getData() != null) {
            OrderListNewResBean.DataBean data = orderListResBean.getData();
            owner.totalPages = data.getTotalPage();
            // hasMore is decided before pageNumber is incremented. For example, with pageNumber 1
            // and totalPages 3, 1 < 3 so hasMore is true, and pageNumber then becomes 2.
            if (owner.pageNumber < owner.totalPages) {
                owner.hasMore = true;
            } else {
                owner.hasMore = false;
            }
            owner.view2.showLoadMore(owner.hasMore, 0);
            owner.pageNumber++;
            // Clearing comes after the counter update and before adding, so the list holds only
            // this reply's orders.
            owner.clearOrders();
            List<MobileOrderListNewBean> orders = data.getMobileOrderList();
            if (!orders.isEmpty()) {
                owner.orders.addAll(orders);
                // Only the first order, together with the reply time, is passed to
                // showOrderAction.
                owner.view2.showOrderAction(orders.get(0), jsonResponse.getRspTime());
            }
            owner.view2.showCount(data.getTotalRows());
            owner.renderOrders(owner.orders, orderListResBean.getData().getShowPriceFlag());
        } else {
            owner.view2.setEmptyState(true);

            RxBus.getInstance().post("driverUnDriving");

            owner.clearOrders();
            owner.renderOrders(owner.orders, 0);
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
        owner.view2.showConfirm(jsonResponse.getHeader().getRspDesc(), owner.orders.isEmpty());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        owner.view2.showConfirm(errorInfo.getDesc(), owner.orders.isEmpty());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        owner.view2.showConfirm(cancelInfo.getDesc(), owner.orders.isEmpty());
    }
}
