/*
 * Handles the first-page response started by OrderListPresenter.refresh: it records totalPages,
 * sets hasMore, advances pageNo and replaces the shared orders list with the returned page.
 * Failures from the network layer keep any existing orders and report the description along with
 * whether the list is empty.
 */
package com.qualerel.cardriver.activities.orders;

import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;
import com.qualerel.cardriver.net.resbeans.OrderListResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import java.util.List;

import net.rentarex.RequestListener;

// 刷新回调
class RefreshCallback implements RequestListener {

    final OrderListPresenter presenter;

    RefreshCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        OrderListResBean resList = response.getResponseBody(OrderListResBean.class); // 订单列表

        if (resList != null && resList.isSuccess() && resList.getData() != null) {
            final OrderListResBean.DataBean data = resList.getData();
            // totalPages comes only from this response, and loadNextPage compares pageNo against
            // it.
            presenter.totalPages = data.getTotalPage();

            // Compared before the increment: pageNo 1 with totalPages 3 gives true and then pageNo
            // 2; totalPages 1 gives false.
            if (presenter.pageNo < presenter.totalPages) {
                presenter.hasMore = true;
            } else {
                presenter.hasMore = false;
            }
            final OrderListView view = presenter.viewRef.get();
            // Returning here also skips the page advance and the clearing, so presenter state
            // stays as it was.
            if (view == null) return;

            view.setLoadMore(presenter.hasMore, 0);
            presenter.pageNo++;

            // 清空旧数据
            presenter.clearOrders();

            List<MobileOrderListBean> orderListBeans = data.getMobileOrderList();
            // A null order list is treated as empty, as in LoadMoreCallback.
            if (orderListBeans != null && !orderListBeans.isEmpty()) presenter.orders.addAll(orderListBeans);
            // 设置刷新状态
            view.setRefreshEnd(presenter.orders.isEmpty());
            // 显示订单
            view.showOrders(presenter.orders, resList.getData().getShowPriceFlag());
        } else {
            final OrderListView view = presenter.viewRef.get();
            if (view == null) return;
            view.setRefreshEnd(true);
            // An unusable body empties the list and hands it to the view with price flag 0.
            presenter.clearOrders();
            view.showOrders(presenter.orders, 0);
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        OrderListView view = presenter.viewRef.get();
        if (view == null) return;
        // Existing orders stay in place; the second argument tells the view whether it has nothing
        // to show.
        view.showLoadError(response.getHeader().getRspDesc(), presenter.orders.isEmpty());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        OrderListView view = presenter.viewRef.get();
        if (view == null) return;

        view.showLoadError(errorInfo.getDesc(), presenter.orders.isEmpty());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        final OrderListView view = presenter.viewRef.get();
        if (view == null) return;

        view.showLoadError(cancelInfo.getDesc(), presenter.orders.isEmpty());
    }
}
