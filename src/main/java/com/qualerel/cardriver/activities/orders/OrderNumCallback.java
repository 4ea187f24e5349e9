/*
 * Handles the order-count request sent by OrderListPresenter.refresh and passes the counts for
 * each status to the view, skipping all updates once the weakly held view is gone.
 */
package com.qualerel.cardriver.activities.orders;

import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

// 获取各种状态的订单数量
class OrderNumCallback implements RequestListener {

    final OrderListPresenter presenter;

    OrderNumCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        OrderNumResBean resList = response.getResponseBody(OrderNumResBean.class);
        // Only a body with content updates the counts and hides the loading indicator; any other
        // body changes nothing.
        if (resList != null && resList.getContent() != null) {
            final OrderListView view = presenter.viewRef.get();
            if (view == null) return;
            view.showOrderNum(resList.getContent()); // 更新各种状态订单数量
            view.showLoading(false);
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        OrderListView view = presenter.viewRef.get();
        if (view == null) return;
        // Unlike the list callbacks, failures here go to the view's onError rather than showError
        // or showLoadError, with the header's response description.
        view.onError(response.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
        OrderListView view = presenter.viewRef.get();
        if (view == null) return;
        view.onError(errorInfo.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        final OrderListView view = presenter.viewRef.get();
        if (view == null) return;
        view.onError(cancelInfo.getDesc());
    }
}
