/*
 * Screen callbacks for the paged order list, used by OrderListPresenter and its three response
 * callbacks.
 */
package com.qualerel.cardriver.activities.orders;

import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;
import com.qualerel.cardriver.net.resbeans.OrderNumResBean;

import java.util.List;

public interface OrderListView extends BaseView.LoadingView {

    void showError(String desc);

    void showOrders(List<MobileOrderListBean> orderListBeans, int priceFlag);

    /**
     * flag is 0 when sent after a refresh response and 1 when sent from loadNextPage.
     */
    void setLoadMore(boolean hasMore, int flag);

    void showEmptyView(boolean isEmpty);

    void showOrderNum(OrderNumResBean.ContentBean content);

    void showLoadError(String desc, boolean showEmptyView);

    void setRefreshEnd(boolean isEmpty);

    void onError(String desc);
}
