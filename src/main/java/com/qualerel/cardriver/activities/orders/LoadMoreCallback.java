/*
 * Handles the response to a next-page order request from OrderListPresenter: on success it
 * advances the presenter's pageNo, appends the page to the shared orders list and shows the whole
 * accumulated list. Every path first hides the loading indicator, and view updates are skipped
 * once the weakly held view has been collected.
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

// 加载更多回调
class LoadMoreCallback implements RequestListener {

    final OrderListPresenter presenter;

    LoadMoreCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        presenter.getView().showLoading(false);

        OrderListResBean resList = response.getResponseBody(OrderListResBean.class); // 订单列表
        if (resList != null
                && resList.isSuccess()
                && resList.getData() != null) {
            // Advancing here makes the next loadNextPage ask for the following page; with
            // totalPages 3 and pageNo 2, success leaves pageNo at 3.
            presenter.pageNo++;

            List<MobileOrderListBean> orderListBeans = resList.getData().getMobileOrderList();
            if (orderListBeans != null) {
                // Appends rather than replaces, because earlier pages stay in the same list that
                // the view is shown.
                if (!orderListBeans.isEmpty()) presenter.orders.addAll(orderListBeans);
            }
            OrderListView view = presenter.viewRef.get();
            if (view == null) return;

            view.showEmptyView(presenter.orders.isEmpty());

            // 显示订单
            view.showOrders(presenter.orders, resList.getData().getShowPriceFlag());
        } else {
            // A missing or unsuccessful body leaves pageNo and orders untouched and asks the view
            // for its empty state.
            final OrderListView view = presenter.viewRef.get();
            if (view == null) return;
            view.showEmptyView(true);
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        presenter.getView().showLoading(false);

        OrderListView view = presenter.viewRef.get();
        if (view == null) return;

        // Reports the header's response description through showError.
        view.showError(response.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        presenter.getView().showLoading(false);
        OrderListView view = presenter.viewRef.get();
        if (view == null) return;

        view.showError(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        presenter.getView().showLoading(false);
        final OrderListView view = presenter.viewRef.get();
        if (view == null) return;

        view.showError(cancelInfo.getDesc());
    }
}
