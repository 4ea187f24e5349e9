/*
 * Runs the driver home screen's requests and hands their results to the screen. Most actions read
 * the driver's identity from SPUtils preferences (driver id, user name, supplier code, device id),
 * build a request bean, and wrap it in a RequestAdapter for one ApiAction. They then pass it to an
 * HttpApi with a callback object that holds this presenter. The callbacks answer through view2,
 * and some write back into presenter fields such as upgradeTips and downloadUrl. Paging state for
 * the order list lives here. The constructor creates the sectioned adapter and gives it to the
 * view, so renderOrders can later rebuild its sections.
 */
package com.qualerel.cardriver.activities;

import android.app.Activity;
import android.os.Environment;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestConfig;
import net.rentarex.RequestFactory;

import lib.core.track.Analytics;

import com.google.gson.Gson;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.orders.broadcast.bean.VieOrderBean;
import com.qualerel.cardriver.adapters.OrderSection;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.beans.JourneySubmitLocationBean;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.DrivingReqBean;
import com.qualerel.cardriver.net.reqbeans.GetNoticeReqBean;
import com.qualerel.cardriver.net.reqbeans.GetServiceLinesReqBean;
import com.qualerel.cardriver.net.reqbeans.OrderJoinSwitchReqBean;
import com.qualerel.cardriver.net.reqbeans.OrderListNewReqBean;
import com.qualerel.cardriver.net.reqbeans.OrderNumReqBean;
import com.qualerel.cardriver.net.reqbeans.PreCutDownCarReqBean;
import com.qualerel.cardriver.net.reqbeans.SubmitLoactionReqBody;
import com.qualerel.cardriver.net.reqbeans.UpdateNoticeReqBean;
import com.qualerel.cardriver.net.reqbeans.UpdateOnlineReqBean;
import com.qualerel.cardriver.net.reqbeans.UpgradeReqBean;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.push.RxBus;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：
 * 司机首页的表现层，负责司机首页的网络请求，界面交互等操作。
 */
class DriverHomePresenter extends BasePresenter<BaseView> {
    /**
     * The constructor's view cast to DriverHomeView; construction throws ClassCastException if the
     * given view does not implement it. Callbacks in this package reach the screen through this
     * field.
     */
    DriverHomeView view2;
    private HttpApi httpApi;
    /**
     * Package-visible order list that renderOrders reads for the empty state and for the
     * driving-status events; clearOrders empties it.
     */
    List<MobileOrderListNewBean> orders;
    private int pageSize;
    /**
     * Page index sent with every order-list request; it starts at 1, and refreshOrders sets it
     * back to 1.
     */
    int pageNumber;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Upper bound checked by loadNextPage: another page is requested only while pageNumber <=
     * totalPages, so with the default 0 no page is ever requested there.
     */
    int totalPages;
    boolean hasMore;
    /**
     * Set by UpgradeCallback from the upgrade reply, with a ?v= suffix added to the download link.
     */
    String downloadUrl;
    String upgradeTips;
    private String driverId;
    /**
     * Holds the RequestAdapter most recently built for the shared httpApi; each such call
     * overwrites it.
     */
    private RequestConfig request;
    private String deviceId;
    private String supplierCd;
    private String driverName;
    private String userName;
    /**
     * Given to every OrderSection that renderOrders creates.
     */
    private Activity activity;

    /**
     * Order matters here: initPaging sets page 1 and size 20 before any load can run, and the
     * adapter must exist before setAdapter hands it to the view.
     */
    DriverHomePresenter(BaseView view, Activity activity) {
        super(view);
        view2 = (DriverHomeView) view;
        httpApi = new HttpApi();
        orders = new ArrayList<>();
        initPaging();
        adapter = new SectionedRecyclerViewAdapter();
        view2.setAdapter(adapter);
        this.activity = activity;
    }

    /**
     * Re-reads the driver fields and requests the page in pageNumber. It makes no supplier check,
     * unlike loadOrdersIfSupplied, and its reply goes to LoadMoreOrderCallback instead of
     * OrderListCallback.
     */
    private void loadOrderList() {
        // getLong falls back to the preference default when no driverId is stored, and
        // String.valueOf turns that number into text for the bean.
        driverId = String.valueOf(
                SPUtils.getInstance().getLong("driverId"));
        deviceId = SPUtils.getInstance().getString("deviceId");
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        driverName = SPUtils.getInstance().getString("driverName");
        userName = SPUtils.getInstance().getString("userName");
        request = new RequestAdapter(ApiAction.GET_ORDER_LIST_NEW);
        OrderListNewReqBean reqbean = new OrderListNewReqBean(driverId, userName, supplierCd, 1, pageNumber, pageSize);
        NetRequest netRequest = RequestFactory.create(request, reqbean);
        httpApi.request(netRequest, new LoadMoreOrderCallback(this));
    }

    private void loadOrdersIfSupplied() {
        driverId = String.valueOf(
                SPUtils.getInstance().getLong("driverId"));
        deviceId = SPUtils.getInstance().getString("deviceId");
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        driverName = SPUtils.getInstance().getString("driverName");
        userName = SPUtils.getInstance().getString("userName");
        // With no stored supplier code no request is sent, so no callback runs and the list stays
        // as it is.
        if (EmptyUtils.isNotEmpty(supplierCd)) {
            request = new RequestAdapter(ApiAction.GET_ORDER_LIST_NEW);
            OrderListNewReqBean reqbean = new OrderListNewReqBean(driverId, userName, supplierCd, 1, pageNumber, pageSize);
            NetRequest netRequest = RequestFactory.create(request, reqbean);
            httpApi.request(netRequest, new OrderListCallback(this));
        }
    }

    /**
     * Example: after this runs, the next list request asks for page 1 with 20 orders per page.
     */
    private void initPaging() {
        pageNumber = 1;
        pageSize = 20;
    }

    /**
     * A null or empty list is left alone, so calling this repeatedly does nothing more; being
     * final, subclasses keep this behaviour.
     */
    final void clearOrders() {
        if (orders != null && !orders.isEmpty()) {
            orders.clear();
        }
    }

    /**
     * Sends GET_BROADCAST_CONFIG with a null body through a fresh HttpApi instead of the shared
     * field; OrderLoopCallback receives the reply.
     */
    void loadBroadcastConfig() {
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.GET_BROADCAST_CONFIG);
        HttpApi httpApi = new HttpApi();
        NetRequest netRequest = RequestFactory.create(requestAdapter, null);
        httpApi.request(netRequest, new OrderLoopCallback(this));

    }

    /**
     * Requests the counts for the home screen, and only when a supplier code is stored; unlike the
     * list requests it also sends deviceId.
     */
    public void loadOrderNum() {
        driverId = String.valueOf(
                SPUtils.getInstance().getLong("driverId"));
        deviceId = SPUtils.getInstance().getString("deviceId");
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        driverName = SPUtils.getInstance().getString("driverName");
        userName = SPUtils.getInstance().getString("userName");
        if (EmptyUtils.isNotEmpty(supplierCd)) {
            request = new RequestAdapter(ApiAction.GET_ORDER_NUM);
            OrderNumReqBean reqbean = new OrderNumReqBean(driverId, deviceId, supplierCd, userName, 1);
            NetRequest netRequest = RequestFactory.create(request, reqbean);
            httpApi.request(netRequest, new OrderNumCallback(this));
        }
    }

    /**
     * Uses the numeric driver id directly and the fixed arguments 1, 10 and "1", passed as they
     * are to GetNoticeReqBean.
     */
    void loadNotices() {
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.GET_NOTICE_LIST);
        HttpApi httpApi = new HttpApi();
        long driverId = SPUtils.getInstance().getLong("driverId");
        GetNoticeReqBean reqBean = new GetNoticeReqBean(driverId, 1, 10, "1");
        NetRequest netRequest = RequestFactory.create(requestAdapter, reqBean);
        httpApi.request(netRequest, new NoticeListCallback(this));
    }

    /**
     * Sends the userName field without re-reading preferences. That field is set only by
     * loadOrderList, loadOrdersIfSupplied, loadOrderNum or sendDriverService, so one of them must
     * have run first.
     */
    void preCutDownCar() {
        view2.showLoading(true);
        request = new RequestAdapter(ApiAction.PRE_CUT_DOWN_CAR);
        PreCutDownCarReqBean reqBean = new PreCutDownCarReqBean(userName);
        NetRequest netRequest = RequestFactory.create(request, reqBean);
        httpApi.request(netRequest, new PreCutDownCallback(this));
    }

    /**
     * Sets hasMore from the paging fields and tells the view in both cases. Example: pageNumber 2
     * with totalPages 3 gives hasMore true and a page-2 request; pageNumber 4 gives false and no
     * request.
     */
    void loadNextPage() {
        if (pageNumber <= totalPages) {
            hasMore = true;
            loadOrderList();
        } else {
            hasMore = false;
        }
        view2.showLoadMore(hasMore, 1);
    }

    /**
     * Only pageNumber is reset here; orders and the adapter are left untouched. Both loads return
     * without a request when no supplier code is stored.
     */
    void refreshOrders() {
        pageNumber = 1;
        loadOrderNum();//开工、收工、接单人数
        loadOrdersIfSupplied();//订单列表

    }

    void checkUpgrade2() {
        // Empties the app's external Downloads folder before asking the server, so files from an
        // earlier download are removed first.
        FileUtils.deleteAllInDir(view2.getActivity2().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        request = new RequestAdapter(ApiAction.UPGRADE);
        // Passes the version name twice, then the version code as text.
        UpgradeReqBean upgradeReqBean = new UpgradeReqBean(
                AppUtils.getAppVersionName(),
                AppUtils.getAppVersionName(),
                String.valueOf(AppUtils.getAppVersionCode()));
        NetRequest netRequest = RequestFactory.create(request, upgradeReqBean);
        httpApi.request(netRequest, new UpgradeCallback(this));
        // The analytics event is recorded after the request is queued, whatever the request's
        // outcome.
        Analytics analytics = Analytics.getInstance(view2.getActivity2());
        analytics.trackEvent(view2.getActivity2(), "http_request", "checkUpgrade()");
    }

    /**
     * 切换开工、收工状态
     *
     * @param status
     */
    void sendDriverService(int status, long orderNo) {
        // Re-reads the driver fields so the status change uses the current preferences, then shows
        // the loading state; OnOffCallback reports the outcome, and orderNo is sent along with
        // status.
        driverId = String.valueOf(
                SPUtils.getInstance().getLong("driverId"));
        deviceId = SPUtils.getInstance().getString("deviceId");
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        driverName = SPUtils.getInstance().getString("driverName");
        userName = SPUtils.getInstance().getString("userName");
        view2.showLoading(true);
        request = new RequestAdapter(ApiAction.DRIVER_SERVICE);
        DrivingReqBean reqBean = new DrivingReqBean(supplierCd, userName, deviceId, driverId, status, orderNo);
        NetRequest netRequest = RequestFactory.create(request, reqBean);
        httpApi.request(netRequest, new OnOffCallback(this));
    }

    /**
     * noticeId goes both into the request bean and into ReadNoticeCallback.
     */
    void readNotice(String noticeId) {
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.READ_NOTICE_ITEM);
        HttpApi httpApi = new HttpApi();
        long driverId = SPUtils.getInstance().getLong("driverId");
        UpdateNoticeReqBean reqBean = new UpdateNoticeReqBean(driverId, noticeId);
        NetRequest netRequest = RequestFactory.create(requestAdapter, reqBean);
        httpApi.request(netRequest, new ReadNoticeCallback(this, noticeId));
    }

    /**
     * Uses the numeric driver id, and as a side effect refreshes the supplierCd field.
     */
    void loadServiceLines(String cityCode) {
        long driverId = SPUtils.getInstance().getLong("driverId");
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.GET_SERVICE_LINES);
        HttpApi httpApi = new HttpApi();
        NetRequest netRequest = RequestFactory.create(requestAdapter, new GetServiceLinesReqBean(driverId, supplierCd, cityCode));
        httpApi.request(netRequest, new ServiceLinesCallback(this));
    }

    /**
     * Rebuilds the list: every section is removed, one OrderSection is added for each order in the
     * argument, and then the adapter is notified. The empty state and the RxBus events come from
     * the orders field, not the argument. Each stored order posts one event: drivingStatus 0 or 2
     * posts driverInDriving, any other value posts driverUnDriving, so three stored orders post
     * three events.
     */
    void renderOrders(List<MobileOrderListNewBean> orders, int mode) {
        adapter.removeAllSections();
        view2.setEmptyState(this.orders.isEmpty());
        if (orders != null && !orders.isEmpty()) {
            for (MobileOrderListNewBean order : orders) {
                adapter.addSection(new OrderSection(activity, adapter, order, mode, true));
            }
        }
        adapter.notifyDataSetChanged();
        for (MobileOrderListNewBean bean : this.orders) {
            if (bean.getDrivingStatus() == 0 || bean.getDrivingStatus() == 2) {
                RxBus.getInstance().post("driverInDriving");
            } else {
                RxBus.getInstance().post("driverUnDriving");
            }
        }
    }

    /**
     * Reports a coordinate pair along with the stored driver id, the userName preference as
     * mobile, and the supplier code. It builds the NetRequest directly instead of through
     * RequestFactory, and UpdateOnlineCallback receives the reply.
     */
    public void updateOnlineLocation(double latitute, double lontitute) {
        long driverId = SPUtils.getInstance().getLong("driverId");
        String driverMobile = SPUtils.getInstance().getString("userName");
        String supplierCd = SPUtils.getInstance().getString("supplierCd");

        HttpApi httpApi = new HttpApi();
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.UPDATE_ONLINE_DATA);
        UpdateOnlineReqBean bean = new UpdateOnlineReqBean();
        bean.setDriverId(driverId);
        bean.setDriverMobile(driverMobile);
        bean.setSuppliercd(supplierCd);
        bean.setLatitude(latitute);
        bean.setLongitude(lontitute);

        NetRequest netRequest = new NetRequest(requestAdapter, bean);
        httpApi.request(netRequest, new UpdateOnlineCallback(this));
    }

    /**
     * 轨迹上传
     *
     * @param result
     */
    public void submitLocation(ArrayList<JourneySubmitLocationBean> result) {
        // Serialises the whole list with Gson into one JSON string in trailArr; an empty list
        // becomes "[]".
        HttpApi httpApi = new HttpApi();
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.UPDATE_LOCATION);
        SubmitLoactionReqBody reqBody = new SubmitLoactionReqBody();
        Gson jsonConverter = new Gson();
        reqBody.trailArr = jsonConverter.toJson(result);
        NetRequest netRequest = new NetRequest(requestAdapter, reqBody);

        httpApi.request(netRequest, new SubmitLocationCallback(this));
    }

    void viewOrder(String orderNo) {
        view2.showLoading(true);
        // The stored coordinates are read as strings with a default of "0", so parseDouble gives
        // 0.0 when none are stored. A stored value that is not a number throws
        // NumberFormatException before any request or callback.
        Double latitude = Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"));
        Double longitude = Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"));
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String driverMobile = SPUtils.getInstance().getString("userName");
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.VIE_ORDER);
        HttpApi httpApi = new HttpApi();
        VieOrderBean bean = new VieOrderBean();
        bean.setDriverId(driverId);
        bean.setOrderNo(orderNo);
        bean.setDriverMobile(driverMobile);
        bean.setLat(latitude.toString());
        bean.setLon(longitude.toString());
        // Channel 1 is passed as it is.
        bean.setChannel(1);
        NetRequest netRequest = RequestFactory.create(requestAdapter, bean);
        httpApi.request(netRequest, new ViewOrderCallback(this));

    }

    /**
     * Writes the stored driver id into the caller's bean, replacing any value it held, so the
     * caller's object is changed in place.
     */
    void switchOrderJoin(OrderJoinSwitchReqBean bean) {
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.ORDER_JOIN_SWITCH);
        HttpApi httpApi = new HttpApi();
        long driverId = SPUtils.getInstance().getLong("driverId");
        bean.setDriverId(driverId);
        NetRequest netRequest = RequestFactory.create(requestAdapter, bean);
        httpApi.request(netRequest, new CommonResultCallback(this));
    }

}
