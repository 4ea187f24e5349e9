/*
 * Drives the paged order list: refresh resets to page one and sends an order-count request and a
 * first-page request, and loadNextPage fetches later pages while any remain. orders, pageNo,
 * totalPages, hasMore and viewRef have package access because RefreshCallback, LoadMoreCallback
 * and OrderNumCallback read and update them when responses arrive. A refresh response must set
 * totalPages before loadNextPage can request anything.
 */
package com.qualerel.cardriver.activities.orders;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestConfig;
import net.rentarex.RequestFactory;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.OrderListReqBean;
import com.qualerel.cardriver.net.reqbeans.OrderNumReqBean;
import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends BasePresenter<BaseView> {

    private String driverId;
    private String deviceId;
    private String supplierCode;
    private String userName;

    /**
     * Orders gathered across loaded pages; the callbacks clear and refill it, and this same list
     * is handed to the view.
     */
    List<MobileOrderListBean> orders;

    int totalPages;
    /**
     * One-based number of the next page to request; RefreshCallback and LoadMoreCallback advance
     * it after each successful page.
     */
    int pageNo;
    private int pageSize;

    boolean hasMore;

    private HttpApi       httpApi;
    private RequestConfig request;

    /**
     * Held weakly so pending callbacks drop their view updates once the view has been collected.
     */
    WeakReference<OrderListView> viewRef;
    private WeakReference<TabOrdersActivity> activityRef;

    public OrderListPresenter(OrderListView view, TabOrdersActivity activity) {
        super(view);
        viewRef     = new WeakReference<>(view);
        activityRef = new WeakReference<>(activity);

        initFields();
    }

    private void initFields() {
        driverId     = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        deviceId     = SPUtils.getInstance().getString("deviceId");
        supplierCode = SPUtils.getInstance().getString("supplierCd");
        userName     = SPUtils.getInstance().getString("userName");

        orders     = new ArrayList<>();
        httpApi    = new HttpApi();
        pageNo     = 1;
        pageSize   = 20;

    }

    /**
     * 请求下一页数据
     * @param type 订单类型
     */
    private void requestNextPage(int type) {
        getView().showLoading(true);
        request = new RequestAdapter(ApiAction.GET_ORDER_LIST);
        // Uses the same request fields as requestFirstPage; only the callback differs, and it
        // appends instead of replacing.
        OrderListReqBean orderListReqBean = new OrderListReqBean(false, type, pageNo, pageSize, supplierCode, userName, driverId);
        NetRequest netRequest = RequestFactory.create(request, orderListReqBean);
        httpApi.request(netRequest, new LoadMoreCallback(this));
    }

    /**
     * 请求首页数据
     * @param type 订单类型
     */
    private void requestFirstPage(int type) {
        getView().showLoading(true);
        request = new RequestAdapter(ApiAction.GET_ORDER_LIST);
        OrderListReqBean reqBean = new OrderListReqBean(
                false, type, pageNo, pageSize, supplierCode, userName, driverId);

        NetRequest netRequest = RequestFactory.create(request, reqBean);
        httpApi.request(netRequest, new RefreshCallback(this));
    }

    /**
     * 加载下一页
     * @param type 订单类型
     */
    public void loadNextPage(int type) {
        // totalPages stays 0 until a refresh succeeds, so before that the test 1 <= 0 fails and
        // nothing is requested.
        if (pageNo <= totalPages) {
            hasMore = true;
            requestNextPage(type);
        } else {
            hasMore = false;
        }

        final OrderListView view = viewRef.get();
        if (view == null) return;
        // Flag 1 marks an update from load-more; RefreshCallback passes 0.
        view.setLoadMore(hasMore, 1);
    }

    /**
     * 请求订单数量
     * @param type 订单类型
     */
    public void requestOrderNum(int type) {
        request = new RequestAdapter(ApiAction.GET_ORDER_NUM);
        OrderNumReqBean orderNumBean = new OrderNumReqBean(driverId, deviceId, supplierCode, userName, type);

        NetRequest netRequest = RequestFactory.create(request, orderNumBean);
        httpApi.request(netRequest, new OrderNumCallback(this));
    }

    /**
     * 清除订单
     */
    final void clearOrders() {
        if (orders != null) {
            if (!orders.isEmpty()) {
                orders.clear();
            }
        }
    }

    /**
     * 刷新
     * @param type 订单类型
     */
    public void refresh(int type) {
        // Reset before requestFirstPage builds its bean, so the first request is always page 1;
        // old orders stay until RefreshCallback clears them.
        pageNo = 1;
        requestOrderNum(type);
        requestFirstPage(type);
    }
}
