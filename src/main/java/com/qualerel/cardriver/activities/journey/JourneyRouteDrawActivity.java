/*
 * Runs the driver's journey screen for one order: it loads the order detail, lays out the screen
 * for the order status and driving status, plans a route on the map and, when the built-in
 * navigator is selected and the trip is in the pickup or drop-off leg, runs turn-by-turn guidance
 * with lane, junction, camera and traffic views. Detail arrives in showOrderDetail, which calls
 * fillJourneyUi and then planRouteByStatus; that either requests a one-shot location fix or calls
 * calculateRoute, and the route result lands in onCalculateRouteSuccess. Advancing the trip uses
 * the same path: statusUpdatePending is set first, so the next route success also submits a
 * location record and an order status update, and onOrderStatusUpdated clears the flag and reloads
 * the detail. The guidance callbacks (cross, lane, camera, location and navi info) return early
 * unless isNaviModeActive holds. onDestroy releases the map, navigator, location client, overlays
 * and RxBus subscriptions.
 */
package com.qualerel.cardriver.activities.journey;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.ae.gmap.gloverlay.AVectorCrossAttr;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.BaseAmapActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.journey_new.view.CameraOverlayManager;
import com.qualerel.cardriver.activities.journey_new.view.CarOverlay;
import com.qualerel.cardriver.activities.journey_new.view.DriveWayLinear;
import com.qualerel.cardriver.activities.journey_new.view.NextTurnTipView;
import com.qualerel.cardriver.activities.journey_new.view.TrafficProgressBar;
import com.qualerel.cardriver.activities.journey_new.view.ZoomInIntersectionView;
import com.qualerel.cardriver.beans.JourneySubmitLocationBean;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.location.LocationUtils;
import com.qualerel.cardriver.net.reqbeans.JourneyUpdateStatusReqBody;
import com.qualerel.cardriver.net.reqbeans.OrderDetailReqBody;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;
import com.qualerel.cardriver.mvp.DriverPresenter;
import com.qualerel.cardriver.mvp.driver.DriverView;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.CoordinateUtils;
import com.qualerel.cardriver.tools.utils.DimenUtils;
import com.qualerel.cardriver.tools.utils.GpsUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.CustomSlideToUnlockView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import lib.core.track.Analytics;

/**
 * The activity is registered as the navigator's listener in onResume and as the presenter's view
 * in onCreate, so route, guidance and network results all come back through the overridden methods
 * below.
 */
public class JourneyRouteDrawActivity extends BaseAmapActivity implements DriverView {
    /**
     * Built in fillJourneyUi from the order's start and end coordinates; planRouteByStatus copies
     * them into the origin and destination lists.
     */
    NaviLatLng startPoint, endPoint;
    /**
     * Both lists are cleared and refilled by planRouteByStatus on every call and handed to
     * calculateDriveRoute as they are; in driving statuses 0 and 2 only the destination list is
     * filled.
     */
    List<NaviLatLng> toPoints = new ArrayList<>();
    List<NaviLatLng> fromPoints = new ArrayList<>();
    /**
     * Assigned in onResume from the AMapNavi singleton, so it is null until the first onResume.
     */
    AMapNavi naviEngine;
    private AMap aMap;
    /**
     * Created in onCreate; it is placed at the route start on each route success in navi mode,
     * moved on every location change in navi mode, and its camera following is switched off by
     * touches and zoom buttons and back on by resetCameraDelayed.
     */
    CarOverlay carMarker;
    /**
     * Created on the first successful route only; later results reuse it and swap in the new path,
     * so its traffic textures depend on the navi mode at the moment it was created.
     */
    RouteOverLay routeOverlay;
    /**
     * orderNo comes from the launching intent and the rest from SPUtils in onCreate; orderNo also
     * suffixes the per-order SPUtils keys such as "driver_mile" and "start_driver".
     */
    String orderNo, supplierCd, loginName, driverName, deviceId;
    long driverId;
    /**
     * Set by subscribeEvents and released through RxBus.unsubscribe in onDestroy.
     */
    private Disposable xgContentSubscription, stringSubscription, naviBeanSubscription;
    /**
     * Pending camera-reset timers; resetCameraDelayed disposes every entry before adding a new
     * one, so only the newest timer can fire.
     */
    private List<Disposable> subscriptions = new ArrayList<>();
    DriverPresenter orderPresenter;
    /**
     * Holds the last detail response, stored even when it is null or failed; the call, reassign
     * and status-update handlers read its content.
     */
    OrderDetailResBody orderDetail;
    /**
     * Read from the intent with -1 when absent and sent with every detail and status request.
     */
    int orderType;
    /**
     * Copied from the order content in fillJourneyUi; orderStatus 4 with drivingStatus 0 or 2 is
     * the combination that turns on guidance in isNaviModeActive and applyStatusLayout.
     */
    int orderStatus;
    int drivingStatus;
    int payStatus;
    double shouldPayPrice;
    /**
     * When true, the next showOrderDetail chooses between the part-payment dialog and the
     * end-journey confirmation instead of only refreshing the screen.
     */
    boolean pendingPayCheck;
    private CameraOverlayManager cameraOverlay;
    @BindView(R.id.route_map_view)
    TextureMapView mRouteMapView;
    /**
     * Replaced on every showModeCross, which removes the previous overlay first; hideModeCross
     * only hides it.
     */
    private CrossOverlay modelCrossOverlay;
    /**
     * Step index for which a turn arrow was last drawn; it starts at 0, so no arrow is drawn while
     * the navigator still reports step 0.
     */
    private int currentStepIndex;
    /**
     * Parsed from the timestamp passed to showOrderDetail, falling back to the current clock when
     * it is empty or not a number.
     */
    private long lastTimestamp;
    /**
     * Boxed copy of the content's part-payment price, refreshed in fillJourneyUi.
     */
    private Double partShouldPayPrice;
    Analytics analytics;
    @BindView(R.id.img_reassign_head)
    ImageView imgReassignHead;
    @BindView(R.id.tv_reassign_number)
    TextView tvReassignNumber;
    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.tv_flight_status)
    TextView tvFlightStatus;
    @BindView(R.id.tv_apply_reassign)
    TextView tvApplyReassign;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_journey_destination)
    TextView tvJourneyDestination;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.rl_journey_information)
    RelativeLayout rlJourneyInformation;
    @BindView(R.id.rl_navi_title)
    RelativeLayout rlNaviTitle;
    @BindView(R.id.iv_back_journey_title)
    ImageView ivBackJourneyTitle;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.ll_journey_title_left)
    LinearLayout llJourneyTitleLeft;
    @BindView(R.id.rl_startLoaction)
    RelativeLayout rlStartLoaction;
    @BindView(R.id.tv_journey_start_loaction)
    TextView tvJourneyStartloaction;
    @BindView(R.id.tv_journey_end_loaction)
    TextView tvJourneyEndloaction;
    @BindView(R.id.tv_journey_distance)
    TextView tvJourneyDistance;
    @BindView(R.id.tv_journey_remain_time)
    TextView tvJourneyRemainTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_flight_detail)
    LinearLayout llFlightDetail;
    @BindView(R.id.ll_journey_top)
    LinearLayout llJourneyTop;
    @BindView(R.id.ll_bottom_left)
    LinearLayout llBottomLeft;
    @BindView(R.id.ll_bottom_middle)
    LinearLayout llBottomMiddle;
    @BindView(R.id.naviZoomOut)
    ImageView naviZoomOut;
    @BindView(R.id.naviZoomIn)
    ImageView naviZoomIn;
    @BindView(R.id.myTrafficBar)
    TrafficProgressBar myTrafficBar;
    @BindView(R.id.textNextRoadDistance)
    TextView textNextRoadDistance;
    @BindView(R.id.tvDistanceUnit)
    TextView tvDistanceUnit;
    @BindView(R.id.textNextRoadName)
    TextView textNextRoadName;
    @BindView(R.id.llNaviInfo)
    RelativeLayout llNaviInfo;
    @BindView(R.id.llNaviControl)
    LinearLayout llNaviControl;
    @BindView(R.id.remainDistance)
    TextView remainDistance;
    @BindView(R.id.remainTime)
    TextView remainTime;
    @BindView(R.id.iconNextTurnTip)
    NextTurnTipView iconNextTurnTip;
    @BindView(R.id.bt_start_navi)
    Button btStartNavi;
    @BindView(R.id.ll_bottom_journey)
    LinearLayout llJourneyBottom;
    @BindView(R.id.viewJourneyStart)
    View viewJourneyStart;
    @BindView(R.id.viewJourneyEnd)
    View viewJourneyEnd;

    /**
     * Its unlock callback is set in onCreate, and applyStatusLayout changes its hint text and
     * visibility by driving status.
     */
    @BindView(R.id.slideToUnlock)
    CustomSlideToUnlockView slideToUnlock;
    // 底部按钮容器
    @BindView(R.id.bottomBtnContainer)
    LinearLayout bottomBtnContainer;
    //导航包裹层
    @BindView(R.id.naviContainer)
    RelativeLayout naviContainer;

    /**
     * Filled by showLaneInfo and cleared by hideLaneInfo; applyStatusLayout hides it when guidance
     * is off.
     */
    @BindView(R.id.myDriveWay)
    DriveWayLinear myDriveWayView;

    /**
     * Shown by showCross with the junction bitmap and hidden by hideCross or when guidance is off;
     * onDestroy recycles its bitmap.
     */
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView myZoomInIntersectionView;

    /**
     * Created lazily by startLocation and destroyed and nulled in onDestroy, so a later
     * startLocation would build a fresh client.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Set by the end-journey confirmation so that the next route success sends the status update
     * and skips redrawing and guidance; cleared by onOrderStatusUpdated on either outcome and by
     * showError.
     */
    boolean statusUpdatePending = false;
    /**
     * Set true by the start-navigation button and by the restart path in onOrderStatusUpdated,
     * each time just before a location fix is requested.
     */
    boolean startRequested = false;
    /**
     * Set when a NaviListBean arrives on RxBus; while true, isNaviModeActive holds in any status
     * as long as the built-in navigator is selected.
     */
    boolean naviReady = false;

    // 是否需要在状态更新后自动导航
    boolean pendingRestart = false;

    // 选择的导航
    NaviListBean selectedNaviBean = null;

    // 内置导航和外部导航的容器参数
    LinearLayout.LayoutParams naviContainerParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

    /**
     * One listener instance built with this activity; startLocation attaches it to the client
     * before every fix.
     */
    AMapLocationListener locationListener = new JourneyLocationListener(this);

    /**
     * Guidance is active only with the built-in navigator selected; then it holds in order status
     * 4 with driving status 0 or 2, or once naviReady is set. For example, status 4 with driving
     * status -1 is inactive until a navigator bean arrives, and choosing an external navigator
     * makes it inactive in every case.
     */
    private boolean isNaviModeActive() {
        if (!isBuiltInNaviSelected()) {
            return false;
        }
        if (orderStatus == 4
                && (drivingStatus == 0 || drivingStatus == 2)) {
            return true;
        }
        if (naviReady) {
            return true;
        }
        return false;
    }

    /**
     * A missing "default_navi_name" entry falls back to the built-in label, so the built-in
     * navigator counts as selected until another name is stored.
     */
    private boolean isBuiltInNaviSelected() {
        return "内置导航".equals(
                SPUtils.getInstance().getString("default_navi_name", "内置导航"));
    }

    /**
     * The result arrives in onCalculateRouteSuccess or one of the onCalculateRouteFailure
     * overloads, and each of those clears the loading indicator this turns on.
     */
    final void calculateRoute() {
        showLoading(true);
        // No waypoints and strategy 0 are passed; the origin and destination come from the lists
        // planRouteByStatus just filled.
        naviEngine.calculateDriveRoute(fromPoints, toPoints, null, 0);
    }

    /**
     * Asks the driver to end the trip; cancelling resumes the paused guidance.
     */
    final void showEndJourneyConfirm() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("行程确认")
                .content("已送达乘客，是否结束本次行程")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    // The flag must be set before replanning, because onCalculateRouteSuccess
                    // reads it to decide whether to send the status update.
                    statusUpdatePending = true;
                    planRouteByStatus();
                })
                .onNegative((dialog, which) -> {
                    naviEngine.resumeNavi();
                });
        builder.show();
    }

    /**
     * Returns true only when the device brand contains "Meizu" in any case and the "meizu_bg"
     * preference is still false, and in that case it shows the permission dialog; the caller skips
     * starting a location fix when it returns true. This method never writes "meizu_bg" itself.
     */
    private boolean checkMeizuBackgroundPermission() {
        String manufacturer = LocationUtils.getDeviceBrand(
                getApplicationContext());
        if (!Pattern
                .compile("Meizu", Pattern.CASE_INSENSITIVE)
                .matcher(manufacturer).find()) {
            return false;
        }
        boolean alreadyPrompted = SPUtils.getInstance()
                .getBoolean("meizu_bg", false);
        if (!alreadyPrompted) {
            showBackgroundPermissionDialog();
            return true;
        }
        return false;
    }

    /**
     * Sends the order identity to the presenter, whose answer comes back through showOrderDetail
     * or showError; an analytics event is logged for each request.
     */
    final void requestOrderDetail() {
        OrderDetailReqBody reqBody = new OrderDetailReqBody();
        reqBody.orderNo = orderNo;
        reqBody.supplierCd = supplierCd;
        reqBody.loginName = loginName;
        reqBody.orderType = orderType;
        orderPresenter.loadOrderDetail(reqBody);
        analytics.trackEvent(getActivity2(), "http_request", "获取订单详情数据");
    }


    /**
     * All three streams are observed on the main thread, so their handlers may touch views and the
     * navigator directly.
     */
    private void subscribeEvents() {
        naviBeanSubscription = RxBus.getInstance()
                .toObservable(NaviListBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<NaviListBean>) naviBean -> {
                    // Picking a navigator marks guidance as ready and keeps the choice before
                    // requesting a location fix.
                    showLoading(true);
                    naviReady = true;
                    selectedNaviBean = naviBean;
                    startLocation();
                });

        // String events on the bus go to BackCommandConsumer, built with this activity.
        stringSubscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackCommandConsumer(this));

        // Order push payloads on the bus go to OrderMessageConsumer, built with this activity.
        xgContentSubscription = RxBus.getInstance()
                .toObservable(XgCustomContentBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderMessageConsumer(this));
    }

    /**
     * Requests a single fix with address lookup and no cached result; the options and listener are
     * set again on every call, so the shared client always reports to locationListener.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Rebuilds the origin and destination from drivingStatus. Status -1 routes start to end and
     * asks for a location fix; 0 targets the start point and 2 the end point, each after a fix; 3,
     * 4 and 5 route start to end at once through calculateRoute; any other value plans nothing.
     */
    final void planRouteByStatus() {
        // Clearing first keeps repeated calls from stacking points from earlier plans.
        fromPoints.clear();
        toPoints.clear();

        switch (drivingStatus) {
            case -1:
                // 未开始 → 规划始发点到终点
                showLoading(true);
                fromPoints.add(startPoint);
                toPoints.add(endPoint);
                startLocation();
                break;
            case 0:
                // 去接乘客
                showLoading(true);
                toPoints.add(startPoint);
                startLocation();
                break;
            // Unlike the -1 and 0 cases, this case does not turn on the loading indicator.
            case 2:
                // 去送乘客
                toPoints.add(endPoint);
                startLocation();
                break;
            // Case 3 has no statements of its own and falls through into case 4.
            case 3:
                // 行程结束
            case 4:
                fromPoints.add(startPoint);
                toPoints.add(endPoint);
                calculateRoute();
                break;
            case 5:
                fromPoints.add(startPoint);
                toPoints.add(endPoint);
                calculateRoute();
                break;
            default:
                break;
        }
    }

    /**
     * Each touch or zoom restarts a five-second countdown: a zoom at 0 s followed by a touch at 3
     * s disposes the first timer, so following resumes at 8 s.
     */
    private void resetCameraDelayed() {
        if (!subscriptions.isEmpty()) {
            for (Disposable subscription : subscriptions) {
                subscription.dispose();
            }
        }
        // Bound to the DESTROY event, so a timer still pending when the activity is destroyed
        // never touches the car overlay.
        Disposable sub = Observable
                .timer(5L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    carMarker.setFollowCamera(true);
                });
        subscriptions.add(sub);
    }

    /**
     * 显示魅族后台权限弹框
     */
    private void showBackgroundPermissionDialog() {
        // The positive button goes to SmartBgPermissionClickListener built with this activity; the
        // cancel button has no handler and only closes the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                getActivity2());
        builder
                .title("系统提示")
                .content("调用外部导航需要开启后台运行权限")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new SmartBgPermissionClickListener(this)).show();
    }

    /**
     * 通知弹框
     */
    private void showNoticeDialog() {
        // Custom layout inflated without a parent; its own "know" text view is the only way the
        // code dismisses the dialog. onOrderStatusUpdated shows it for error codes 2024 and 2025.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_journey_reculation, null);
        TextView tv_dialog_know = contentView.findViewById(R.id.tv_dialog_know);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(contentView, false);
        MaterialDialog dialog = builder.build();

        tv_dialog_know.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Ignored outside guidance mode, as are the other navigator view callbacks below.
     */
    @Override
    public void hideCross() {
        if (!isNaviModeActive()) return;
        myZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void hideLaneInfo() {
        if (!isNaviModeActive()) return;
        myDriveWayView.clearLanes();
    }

    @Override
    public void hideModeCross() {
        if (!isNaviModeActive()) return;
        if (modelCrossOverlay != null) {
            modelCrossOverlay.setVisible(false);
        }
    }

    /**
     * Only the loading indicator is cleared; statusUpdatePending keeps its value, so a later
     * successful route still carries the pending status update.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteFailure(aMapCalcRouteResult);
        showLoading(false);
    }

    /**
     * Handles every route result: while statusUpdatePending is set it reports the next travel
     * status, then it shows the route summary, makes sure the overlay exists, and, when no update
     * is pending, draws the route and either fits the camera or starts guidance.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // A success without a path only clears the loading indicator.
        AMapNaviPath naviPath = naviEngine.getNaviPath();
        if (naviPath == null) {
            showLoading(false);
            return;
        }
        if (statusUpdatePending) {
            JourneyUpdateStatusReqBody reqBody = new JourneyUpdateStatusReqBody();
            reqBody.supplierCd = supplierCd;
            reqBody.loginName = loginName;
            reqBody.orderNo = orderNo;
            reqBody.orderType = orderType;

            // The last stored coordinates are read as text with "0" as the default; a stored value
            // that is not a number would make parseDouble throw here.
            double latitude = Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"));
            double longitude = Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"));
            // status becomes the next travel status to report: -1 becomes 0, 0 becomes 2 and 2
            // becomes 3, each with one location record of its own datatype. Any other driving
            // status is reported unchanged and no location record is sent.
            int status = drivingStatus;
            if (status == -1) {
                // 出发
                ArrayList<JourneySubmitLocationBean> locationList =
                        new ArrayList<>();
                JourneySubmitLocationBean mBean = new JourneySubmitLocationBean();
                mBean.setDatatype(1);
                mBean.setSuppliercd(supplierCd);
                mBean.setLoginname(loginName);
                mBean.setDriverId(driverId + "");
                mBean.setDeviceid(deviceId);
                mBean.setOrderno(orderNo);
                mBean.setLatitude(latitude);
                mBean.setLongitude(longitude);
                mBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                mBean.setLocation(latitude + "," + longitude);
                locationList.add(mBean);
                orderPresenter.submitLocations(locationList);

                // Marks the order as started in preferences, keyed by order number.
                status = 0;
                SPUtils.getInstance().put("start_driver" + orderNo, true);
            } else if (status == 0) {
                // 乘客上车
                ArrayList<JourneySubmitLocationBean> locationList =
                        new ArrayList<>();
                JourneySubmitLocationBean mBean = new JourneySubmitLocationBean();
                mBean.setDatatype(3);
                mBean.setSuppliercd(supplierCd);
                mBean.setLoginname(loginName);
                mBean.setDriverId(driverId + "");
                mBean.setDeviceid(deviceId);
                mBean.setOrderno(orderNo);
                mBean.setLatitude(latitude);
                mBean.setLongitude(longitude);
                mBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                mBean.setLocation(latitude + "," + longitude);
                locationList.add(mBean);
                orderPresenter.submitLocations(locationList);

                // Empty mileage is the per-order mileage counter at pickup; the counter is then
                // reset to 0, so the value read at drop-off covers only what was added to it after
                // pickup.
                reqBody.emptyMileage = SPUtils.getInstance().getLong("driver_mile" + orderNo, 0);
                SPUtils.getInstance().put("driver_mile" + orderNo, 0l, true);

                status = 2;
            } else if (status == 2) {
                //乘客下车
                ArrayList<JourneySubmitLocationBean> locationList =
                        new ArrayList<>();
                JourneySubmitLocationBean mBean = new JourneySubmitLocationBean();
                mBean.setDatatype(4);
                mBean.setSuppliercd(supplierCd);
                mBean.setLoginname(loginName);
                mBean.setDriverId(driverId + "");
                mBean.setDeviceid(deviceId);
                mBean.setOrderno(orderNo);
                mBean.setLatitude(latitude);
                mBean.setLongitude(longitude);
                mBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                mBean.setLocation(latitude + "," + longitude);
                locationList.add(mBean);
                orderPresenter.submitLocations(locationList);

                // Read at drop-off as the driven distance; the counter is not reset here, and
                // applyStatusLayout removes the key once the order shows status 6.
                long mile = SPUtils.getInstance()
                        .getLong("driver_mile" + orderNo, 0l);
                LogUtils.e("乘客下车经纬度：" + latitude + "，" + longitude + "---" + mile);
                reqBody.driveMiles = mile;
                status = 3;

                // Clears the per-order started flag once the passenger is dropped off.
                SPUtils.getInstance().put("start_driver" + orderNo, false);
            }
            reqBody.travelStatus = status;
            reqBody.driverName = driverName;
            // A zero latitude or longitude, which is also the default when nothing is stored,
            // sends null coordinates instead of a point at zero.
            if (latitude == 0 || longitude == 0) {
                reqBody.lat = null;
                reqBody.lon = null;
            } else {
                reqBody.lat = latitude;
                reqBody.lon = longitude;
            }
            orderPresenter.updateOrderStatus(reqBody);
        }

        // Path length is in metres and is scaled to kilometres before rounding: 12345 m becomes
        // 12.345 before ClickUtils rounds it to two decimals, and the total time goes through
        // ClickUtils.formatDuration.
        tvJourneyDistance.setText("全程"
                + ClickUtils.roundTwoDecimals(naviPath.getAllLength() * 0.001)
                + "公里，预计" + ClickUtils.formatDuration(naviPath.getAllTime()));

        // The five traffic textures and traffic lights are applied only when guidance is active at
        // the time the overlay is first built.
        if (routeOverlay == null) {
            routeOverlay = new RouteOverLay(mRouteMapView.getMap(), naviPath, this);
            if (isNaviModeActive()) {
                BitmapDescriptor smooth = BitmapDescriptorFactory.fromResource(R.drawable.custtexture);
                BitmapDescriptor unknown = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_no);
                BitmapDescriptor slow = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_slow);
                BitmapDescriptor jam = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_bad);
                BitmapDescriptor veryJam = BitmapDescriptorFactory.fromResource(R.drawable.custtexture_grayred);

                RouteOverlayOptions options = new RouteOverlayOptions();
                options.setSmoothTraffic(smooth.getBitmap());
                options.setUnknownTraffic(unknown.getBitmap());
                options.setSlowTraffic(slow.getBitmap());
                options.setJamTraffic(jam.getBitmap());
                options.setVeryJamTraffic(veryJam.getBitmap());
                routeOverlay.setRouteOverlayOptions(options);
                routeOverlay.setTrafficLightsVisible(true);
            } else {
                routeOverlay.setTrafficLightsVisible(false);
            }
        }

        // While a status update is pending the route is not redrawn and guidance is not started;
        // the detail reload after the update replans and comes back here with the flag cleared.
        if (!statusUpdatePending) {
            if (routeOverlay != null) {
                routeOverlay.setAMapNaviPath(naviPath);
                routeOverlay.addToMap();
            }
            if (isNaviModeActive()) {
                // The path needs at least two coordinates, because index 1 is used as the target
                // for the car's starting bearing.
                float bearing = CoordinateUtils.bearingBetween(startPoint,
                        naviPath.getCoordList().get(1));
                if (startPoint != null) {
                    carMarker.removeMarkers();
                    carMarker.start(
                            mRouteMapView.getMap(),
                            new LatLng(startPoint.getLatitude(), startPoint.getLongitude()),
                            bearing);
                    if (naviPath.getEndPoint() != null) {
                        LatLng latLng = new LatLng(naviPath.getEndPoint().getLatitude(), naviPath.getEndPoint().getLongitude());
                        carMarker.setPosition(latLng);
                    }
                }
            }
            // Without guidance the camera fits the whole route; with guidance, GPS navigation
            // starts on the path just calculated.
            if (!isNaviModeActive()) {
                routeOverlay.zoomToSpan();
            } else {
                naviEngine.startNavi(NaviType.GPS);
            }
        }
        showLoading(false);
    }

    /**
     * setContentView must run before ButterKnife.bind, and the map view's onCreate before getMap,
     * so the bound map view exists and has a map when the overlays are created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_route_draw);
        ButterKnife.bind(this);

        pageName = "行程详情页面";
        analytics = Analytics.getInstance(this);
        analytics.trackPage(pageName);

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getIntExtra("orderType", -1);
        driverName = SPUtils.getInstance().getString("driverName", "");
        supplierCd = SPUtils.getInstance().getString("supplierCd", "");
        loginName = SPUtils.getInstance().getString("userName", "");
        // Device id comes from the "deviceId" preference and falls back to "xg_device_id" when
        // that is empty.
        driverId = SPUtils.getInstance().getLong("driverId");
        deviceId = SPUtils.getInstance().getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SPUtils.getInstance().getString("xg_device_id", "");
        }

        // The presenter reports back through this activity's DriverView methods such as
        // showOrderDetail, onOrderStatusUpdated and showError.
        orderPresenter = new DriverPresenter(this, getApplicationContext());

        mRouteMapView.onCreate(savedInstanceState);
        aMap = mRouteMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Both overlays are created once here and released in onDestroy.
        cameraOverlay = new CameraOverlayManager(this);
        carMarker = new CarOverlay(this, mRouteMapView);
        // 自定义滑块解锁回调
        slideToUnlock.setmCallBack(new JourneySlideUnlockListener(this));

        // Subscriptions start in onCreate and last until onDestroy, so bus events are handled even
        // while the activity is paused.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored order number that fillJourneyUi sets while the order is in status 4.
        SPUtils.getInstance().put("guijiOrderNo", "0", true);
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay.destroy();
        }
        if (mRouteMapView != null) {
            mRouteMapView.onDestroy();
        }
        // 取消订阅
        RxBus.getInstance().unsubscribe(xgContentSubscription);
        // Each of the three subscriptions from subscribeEvents is unsubscribed through the bus.
        RxBus.getInstance().unsubscribe(stringSubscription);
        RxBus.getInstance().unsubscribe(naviBeanSubscription);

        // Removes this listener before stopping and destroying the navigator, so no callbacks
        // arrive during teardown.
        if (naviEngine != null) {
            naviEngine.removeAMapNaviListener(this);
            naviEngine.stopNavi();
            naviEngine.destroy();
        }

        AppInitUtils.getInstance(getApplicationContext()).release();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (carMarker != null) {
            carMarker.release();
        }
        if (cameraOverlay != null) {
            cameraOverlay.release();
        }
        if (myZoomInIntersectionView != null) {
            myZoomInIntersectionView.recycleBitmap();
        }
    }

    /**
     * The latest fix is kept in every mode, but the car marker only moves during guidance, turned
     * to the bearing the navigator reports.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        lastLocation = aMapNaviLocation;
        if (!isNaviModeActive()) return;
        if (this.carMarker != null && aMapNaviLocation != null) {
            carMarker.start(
                    mRouteMapView.getMap(),
                    new LatLng(
                            aMapNaviLocation.getCoord().getLatitude(),
                            aMapNaviLocation.getCoord().getLongitude()),
                    aMapNaviLocation.getBearing());
        }
    }

    private AMapNaviLocation lastLocation;

    /**
     * Refreshes the guidance panel: traffic bar from total and remaining length, next-turn icon
     * and road name, the current step distance split into value and unit, the remaining distance
     * and time, then the turn arrow.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (!isNaviModeActive()) return;

        // Uses the navigator's current path, so this assumes a path exists whenever guidance info
        // arrives.
        final int totalLength = naviEngine.getNaviPath().getAllLength();
        List<AMapTrafficStatus> trafficStatuses = naviEngine
                .getTrafficStatuses(0, 0);
        myTrafficBar.updateTraffic(totalLength, naviInfo.getPathRetainDistance(),
                trafficStatuses);
        iconNextTurnTip.setIconType(naviInfo.getIconType());
        textNextRoadName.setText(naviInfo.getNextRoadName());
        // formatDistance returns a pair whose first part is the number text and second part the
        // unit text; each is shown in its own view.
        textNextRoadDistance.setText(CoordinateUtils.formatDistance(naviInfo.getCurStepRetainDistance()).first);
        tvDistanceUnit.setText(CoordinateUtils.formatDistance(naviInfo.getCurStepRetainDistance()).second);
        remainDistance.setText("剩余" + CoordinateUtils.formatDistance(naviInfo.getPathRetainDistance()).first
                + CoordinateUtils.formatDistance(naviInfo.getPathRetainDistance()).second);
        LogUtils.d("剩余时间：" + naviInfo.getPathRetainTime());
        remainTime.setText("预计" + ClickUtils.formatDuration(naviInfo.getPathRetainTime()));
        drawNextArrow(naviInfo);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mRouteMapView.onPause();
        // Guidance stops whenever the activity is paused; the detail reload in onResume leads back
        // through route planning, where guidance can start again.
        naviEngine.stopNavi();
    }

    /**
     * Checks GPS first: with GPS on the order detail is reloaded, otherwise a dialog either leaves
     * the screen or opens the location settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 检测 GPS 状态
        if (GpsUtils.isGpsEnabled(this)) {
            requestOrderDetail();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .content("请打开GPS")
                    .negativeText("否")
                    .positiveText("是")
                    .onNegative((dialog, which) -> onBackPressed())
                    .onPositive((dialog, which) -> GpsUtils.openLocationSettings(this));
            builder.show();
        }
        mRouteMapView.onResume();
        // The navigator singleton is fetched and this listener added on each resume; it is removed
        // only in onDestroy.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
    }

    /**
     * The map view has to save its own state alongside the activity's.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mRouteMapView.onSaveInstanceState(outState);
    }


    /**
     * A touch-down on the map during guidance stops the camera following the car and schedules the
     * five-second reset.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mRouteMapView.getMap().setOnMapTouchListener(
                (motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                            && isNaviModeActive()) {
                        carMarker.setFollowCamera(false);
                        // 延迟5秒重置
                        resetCameraDelayed();
                    }
                });
    }

    @OnClick({
            R.id.img_call_phone,
            R.id.iv_back_journey_title,
            R.id.fl_bottom_container,
            R.id.tv_apply_reassign,
            R.id.navi_zoom_out,
            R.id.navi_zoom_in,
            R.id.bt_start_navi
    })
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickUtils.isRapidRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_call_phone:
                // The virtual number is dialled when present, the real telephone otherwise;
                // orderDetail must already be loaded before this button is tapped.
                if (TextUtils.isEmpty(orderDetail.getContent().getVirtualNo())) {
                    ClickUtils.callPhone(this, orderDetail.getContent().getTelephone());
                } else {
                    ClickUtils.callPhone(this, orderDetail.getContent().getVirtualNo());
                }
                analytics.trackEvent(getActivity2(), "onClick", "呼叫乘客");
                break;
            case R.id.iv_back_journey_title:
                onBackPressed();
                analytics.trackEvent(getActivity2(), "onClick", "返回");
                break;
            // Ends the order before pickup: after confirmation it sends travel status 4 directly,
            // without route planning, together with a datatype 5 location record.
            case R.id.fl_bottom_container:
                MaterialDialog.Builder dialogPin = new MaterialDialog.Builder(this)
                        .title("行程确认")
                        .content("当前乘客未上车，是否结束该订单")
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            JourneyUpdateStatusReqBody reqBody = new JourneyUpdateStatusReqBody();
                            reqBody.supplierCd = supplierCd;
                            reqBody.loginName = loginName;
                            reqBody.orderNo = orderNo;
                            reqBody.orderType = orderType;
                            reqBody.travelStatus = 4;
                            reqBody.driverName = driverName;

                            double latitude = Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"));
                            double longitude = Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"));
                            // Unlike the route-success path, the stored coordinates are sent even
                            // when they are zero.
                            reqBody.lat = latitude;
                            reqBody.lon = longitude;

                            ArrayList<JourneySubmitLocationBean> locationList =
                                    new ArrayList<>();
                            JourneySubmitLocationBean mBean = new JourneySubmitLocationBean();
                            mBean.setDatatype(5);
                            mBean.setSuppliercd(supplierCd);
                            mBean.setLoginname(loginName);
                            mBean.setDriverId(driverId + "");
                            mBean.setDeviceid(deviceId);
                            mBean.setOrderno(orderNo);
                            mBean.setLatitude(latitude);
                            mBean.setLongitude(longitude);
                            mBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                            mBean.setLocation(latitude + "," + longitude);
                            locationList.add(mBean);
                            orderPresenter.submitLocations(locationList);

                            // Empty mileage is read from the per-order counter but, unlike the
                            // pickup path, the counter is not reset here.
                            reqBody.emptyMileage = SPUtils.getInstance().getLong("driver_mile" + orderNo, 0);
                            SPUtils.getInstance().put("start_driver" + orderNo, false);

                            orderPresenter.updateOrderStatus(reqBody);
                        });
                dialogPin.show();
                break;
            case R.id.bt_start_navi:
                // 检查魅族权限
                if (!checkMeizuBackgroundPermission()) {
                    // A location fix is requested only when the Meizu prompt was not shown.
                    startRequested = true;
                    showLoading(true);
                    startLocation();
                }
                break;
            // Manual zoom stops camera following, zooms one step, and schedules following to
            // resume in five seconds.
            case R.id.navi_zoom_in:
                carMarker.setFollowCamera(false);
                mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomIn());
                // 延迟5秒重置
                resetCameraDelayed();
                break;
            case R.id.navi_zoom_out:
                carMarker.setFollowCamera(false);
                mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomOut());
                // 延迟5秒重置
                resetCameraDelayed();
                break;
            case R.id.tv_apply_reassign:
                // 唤起导航列表
                DialogFragment bottomDialogFragment = new NaviDialogFragment();
                // Builds a one-entry list with the pickup address, telephone, virtual number and
                // pickup coordinates, passed as the "list" argument of the navigator chooser
                // dialog.
                ArrayList list = new ArrayList();
                NaviListBean bean = new NaviListBean();
                bean.setAddress(orderDetail.getContent().getStartAddress());
                bean.setPhone(orderDetail.getContent().getTelephone());
                bean.setVirtualNo(orderDetail.getContent().getVirtualNo());
                bean.setStartLat(orderDetail.getContent().getStartLat());
                bean.setStartLon(orderDetail.getContent().getStartLon());
                list.add(bean);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", list);
                bottomDialogFragment.setArguments(bundle);
                bottomDialogFragment.show(getFragmentManager(),
                        "fragment_bottom_dialog");
                break;
        }
    }

    /**
     * Shows the junction close-up with the bitmap carried by the navigator's cross data.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        if (!isNaviModeActive()) return;
        myZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    /**
     * The lane view is made visible before it is given the new lane data.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
        if (!isNaviModeActive()) return;
        myDriveWayView.setVisibility(View.VISIBLE);
        myDriveWayView.setLaneInfo(laneInfo);

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        // Builds a cross overlay for the 3D junction model. The area rectangle spans the full
        // screen width from 50 dp to 300 dp down; fields assigned twice keep the last value
        // written.
        if (!isNaviModeActive()) return;
        try {
            AVectorCrossAttr crossAttr = new AVectorCrossAttr();
            crossAttr.stAreaRect = new Rect(
                    0,
                    DimenUtils.dp2px(getApplicationContext(), 50),
                    DimenUtils.getScreenWidth(getApplicationContext()),
                    DimenUtils.dp2px(getApplicationContext(), 300));
            crossAttr.stAreaColor = Color.argb(217, 95, 95, 95);
            crossAttr.fArrowBorderWidth = DimenUtils.dp2px(
                    getApplicationContext(), 22);
            crossAttr.stArrowBorderColor = Color.argb(0, 0, 50, 20);
            crossAttr.fArrowLineWidth = DimenUtils.dp2px(
                    getApplicationContext(), 18);
            crossAttr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            crossAttr.dayMode = false;
            crossAttr.fArrowLineWidth = 18;
            crossAttr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            crossAttr.dayMode = true;

            // The arrow texture is read from the "vector3d_arrow_in.png" asset for every junction.
            InputStream is = getResources().getAssets().open(
                    "vector3d_arrow_in.png");
            CrossOverlayOptions options = new CrossOverlayOptions()
                    .setAttribute(crossAttr)
                    .setRes(BitmapFactory.decodeStream(is));
            // The previous junction overlay is removed before the new one is added, so at most one
            // is on the map.
            if (modelCrossOverlay != null) {
                modelCrossOverlay.remove();
            }
            modelCrossOverlay = mRouteMapView.getMap().addCrossOverlay(
                    options);
            modelCrossOverlay.setData(aMapModelCross.getPicBuf1());
            modelCrossOverlay.setVisible(true);
            is.close();
        } catch (Throwable e) {
            // Any failure here, including a missing asset, is printed and swallowed, leaving
            // guidance running.
            e.printStackTrace();
        }
    }

    /**
     * Camera markers are redrawn from the navigator's list only during guidance.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {
        if (!isNaviModeActive()) return;
        if (this.cameraOverlay != null) {
            cameraOverlay.updateCameras(
                    mRouteMapView.getMap(), aMapCameraInfos);
        }
    }

    /**
     * This is the integer-code overload of the route failure callback; like the other overload it
     * only clears loading after the base handling.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        super.onCalculateRouteFailure(errorInfo);
        showLoading(false);
    }

    /**
     * Handles the status-update reply. On success it clears the pending flag, reloads the detail
     * and, if a restart was queued, consumes it and asks for a new fix. On failure it clears the
     * flag and picks a reaction from the error code.
     */
    @Override
    public void onOrderStatusUpdated(NoContentResBody sec) {
        showLoading(false);
        if (sec.isSuccess()) {
            // drivingStatus still holds the value from before this update, because nothing since
            // the last fillJourneyUi has changed it, so 2 here means the drop-off was just
            // reported.
            if (drivingStatus == 2) {
                // The stored "cutDownOrderNo" is written by onOnOffSuccess; when it equals this
                // order, the driver's service status is reloaded.
                String cutDownOrderNo = SPUtils.getInstance().getString("cutDownOrderNo");
                LogUtils.e(cutDownOrderNo + "--" + orderDetail.getContent().getOrderNo());
                // 行程结束
                if (orderDetail.getContent().getOrderNo().equals(cutDownOrderNo)) {
                    orderPresenter.loadDrivingStatus();
                }
            }
            statusUpdatePending = false;
            requestOrderDetail();
            if (pendingRestart) {
                pendingRestart = false;
                startRequested = true;
                startLocation();
            }
        } else {
            statusUpdatePending = false;
            String code = sec.getCode();
            // The reply code is compared without a null check, so the presenter must always supply
            // one. Code "2027" opens the pin-che journey screen for the order number in the reply
            // data, with order type 3.
            if (code.equals("2027")) {
                ToastUtils2.showShort("有新的乘客,行程需要更新!");
                Intent intent = new Intent(this,
                        JourneyRouteDrawPinCheActivity.class);
                intent.putExtra("orderNo", sec.getData());
                intent.putExtra("orderType", 3);
                startActivity(intent);
            } else {
                if (code.equals("2024") || code.equals("2025")) {
                    showNoticeDialog();
                } else {
                    ToastUtils2.showShort(sec.getMsg());
                    LogUtils.e(sec.getMsg());
                }
            }
        }
    }


    /**
     * Fills the screen from a detail response and then replans the route; a response without
     * content shows a toast and leaves the screen instead.
     */
    private void fillJourneyUi(OrderDetailResBody orderDetail) {
        OrderDetailResBody.JourenyDetail content = orderDetail.getContent();
        if (content == null) {
            LogUtils.e("fillUi:" + orderDetail.getMsg());
            ToastUtils2.showShort("订单行程已经更新!");
            onBackPressed();
            return;
        }
        //初始化一些参数
        orderStatus = content.getStatus();
        // Both status fields are stored before applyStatusLayout and planRouteByStatus, which
        // depend on them.
        drivingStatus = content.getDrivingStatus();
        // Sets the shared BaseActivity.dialogShowing flag in the pickup and drop-off legs; it is
        // not cleared here.
        if (drivingStatus == 0 || drivingStatus == 2) {
            BaseActivity.dialogShowing = true;
        }
        String realPhoneNumber = content.getTelephone();
        rlNaviTitle.setVisibility(View.VISIBLE);
        slideToUnlock.setVisibility(View.GONE);
        imgCallPhone.setVisibility(View.VISIBLE);
        rlJourneyInformation.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.GONE);
        tvApplyReassign.setVisibility(View.GONE);
        // The prefix "去  " is three characters long, which is why the colour span below starts at
        // index 3.
        StringBuffer sb = new StringBuffer("去  ");

        // The order number is stored under "guijiOrderNo" only while the order is in status 4, and
        // "0" is stored otherwise.
        if (orderStatus == 4) {
            SPUtils.getInstance().put("guijiOrderNo", orderNo, true);
        } else {
            SPUtils.getInstance().put("guijiOrderNo", "0", true);
        }
        // applyStatusLayout appends the destination address to sb, so the buffer must be built
        // before the span is applied.
        applyStatusLayout(sb, orderStatus, drivingStatus, content);
        SpannableString spanText = new SpannableString(sb);
        // The destination after the prefix is blue in the drop-off leg and green in every other
        // state.
        if (drivingStatus == 2) {
            int blueColor = getResources().getColor(R.color.tv_journey_page_text_blue);
            spanText.setSpan(new ForegroundColorSpan(blueColor), 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int greenColor = getResources().getColor(R.color.tv_journey_page_text_green);
            spanText.setSpan(new ForegroundColorSpan(greenColor), 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvJourneyDestination.setText(spanText);

        // Longer numbers show only the last four digits: "13800001234" becomes "尾号1234"; numbers
        // of four or fewer characters are shown whole. A null telephone would throw here.
        if (realPhoneNumber.length() > 4) {
            tvReassignNumber.setText(
                    "尾号" + realPhoneNumber.substring(
                            realPhoneNumber.length() - 4,
                            realPhoneNumber.length()));
        } else {
            tvReassignNumber.setText("尾号" + realPhoneNumber);
        }
        tvJourneyStartloaction.setText(content.getStartAddress());
        tvJourneyEndloaction.setText(content.getEndAddress());
        // Endpoints are refreshed from the detail on every reload, before planRouteByStatus reads
        // them.
        startPoint = new NaviLatLng(content.getStartLat(),
                content.getStartLon());
        endPoint = new NaviLatLng(content.getEndLat(),
                content.getEndLon());
        payStatus = content.getPayStatus();
        shouldPayPrice = content.getShouldPayPrice();
        partShouldPayPrice = content.getPartShouldPayPrice();
        planRouteByStatus();
    }

    /**
     * 补差价弹窗
     */
    private void showPartPaymentDialog(double amount) {
        // Shows the amount the passenger still owes; dismissing it clears pendingPayCheck and
        // resumes guidance.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_assign_price, null);
        TextView tv_assign_price = contentView
                .findViewById(R.id.tv_assign_price);
        TextView tv_dialog_no = contentView.findViewById(R.id.tv_dialog_no);

        String price = "乘客需补差" + amount + "元,请提醒乘客进行支付";
        SpannableString ss = new SpannableString(price);
        ForegroundColorSpan redColor = new ForegroundColorSpan(Color.RED);
        // Red covers the text between "差" and the comma: for an amount of 12.5 the text is
        // "乘客需补差12.5元,请提醒乘客进行支付" and "12.5元" is red.
        ss.setSpan(redColor, price.indexOf("差") + 1, price.indexOf(","),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_assign_price.setText(ss);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(contentView, false);
        MaterialDialog dialog = builder.build();
        tv_dialog_no.setOnClickListener(view -> {
            pendingPayCheck = false;
            naviEngine.resumeNavi();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Clears loading and the pending status flag so a failed request doesn't leave the next route
     * success sending an update.
     */
    @Override
    public void showError(String err) {
        showLoading(false);
        statusUpdatePending = false;
        ToastUtils2.showShort(err);
        analytics.trackEvent(getActivity2(), "http_request", err);
    }

    /**
     * Sets the summary lines, the navigator container margin, the guidance panel and the title by
     * status, and appends the destination address to the caller's sb.
     */
    private void applyStatusLayout(StringBuffer sb, int orderStatus, int drivingStatus, OrderDetailResBody.JourenyDetail content) {
        String topInfoText;
        String journeyRemainTimeText;
        // A finished order, status 6, shows the real mileage and time; every other status shows
        // the planned distance and time.
        if (orderStatus == 6) {
            // 行程结束
            if (EmptyUtils.isNotEmpty(content.getRealMileage())) {
                topInfoText = "总里程:" + content.getRealMileage() + "公里";
            } else {
                topInfoText = "";
            }
            if (EmptyUtils.isNotEmpty(content.getRealDrivingTime())) {
                journeyRemainTimeText = "总时间:" + content.getRealDrivingTime()
                        + "分钟";
            } else {
                journeyRemainTimeText = "";
            }
        } else {
            if (EmptyUtils.isNotEmpty(content.getDistance())) {
                topInfoText = "总里程:" + content.getDistance() + "公里";
            } else {
                topInfoText = "";
            }
            if (EmptyUtils.isNotEmpty(content.getDrivingTime())) {
                journeyRemainTimeText = "总时间:" + content.getDrivingTime()
                        + "分钟";
            } else {
                journeyRemainTimeText = "";
            }
        }

        // "总里程:" and "总时间:" are each four characters, so colouring from index 4 marks only the
        // value and unit; an empty text has length 0 and gets no span.
        SpannableString ss1 = new SpannableString(topInfoText);
        if (ss1.length() > 4) {
            ss1.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#E95555")), 4,
                    ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvFlightNo.setText(ss1);

        SpannableString ss2 = new SpannableString(journeyRemainTimeText);
        if (ss2.length() > 4) {
            ss2.setSpan(
                    new ForegroundColorSpan(Color
                            .parseColor("#E95555")), 4,
                    ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvFlightStatus.setText(ss2);

        // 内置导航和外部导航的容器参数
        if (orderStatus == 4) {
            // The shared container params are reused with a raw pixel bottom margin: 410 in the
            // pickup and drop-off legs, 150 for other status-4 states and 260 for every other
            // order status.
            if (drivingStatus == 0 || drivingStatus == 2) {
                naviContainerParams.bottomMargin = 410;
                naviContainer.setLayoutParams(naviContainerParams);
            } else {
                naviContainerParams.bottomMargin = 150;
                naviContainer.setLayoutParams(naviContainerParams);
            }
        } else {
            naviContainerParams.bottomMargin = 260;
            naviContainer.setLayoutParams(naviContainerParams);
        }

        // The guidance panel is shown under the same conditions as the status part of
        // isNaviModeActive, with the screen kept on, the map centred on the view and zoom set to
        // 16.
        if (orderStatus == 4
                && (drivingStatus == 0 || drivingStatus == 2)
                && isBuiltInNaviSelected()) {
            // 显示底部导航信息面板
            if (naviEngine != null && naviEngine.getNaviSetting() != null) {
                naviEngine.getNaviSetting().setScreenAlwaysBright(true);
            }
            myTrafficBar.setVisibility(View.VISIBLE);
            llNaviInfo.setVisibility(View.VISIBLE);
            llNaviControl.setVisibility(View.VISIBLE);

            // 地图中心点设为视图中心
            mRouteMapView.getMap().setPointToCenter(
                    mRouteMapView.getWidth() / 2,
                    mRouteMapView.getHeight() / 2);
            // Zoom is fixed at 16 each time the detail is applied in a guidance leg.
            mRouteMapView.getMap().moveCamera(
                    CameraUpdateFactory.zoomTo(16f));
        } else {
            // Outside guidance the screen-on setting is cleared, guidance stops, camera markers
            // are cleared and the lane and junction views are hidden.
            if (naviEngine != null && naviEngine.getNaviSetting() != null) {
                naviEngine.getNaviSetting().setScreenAlwaysBright(false);
            }
            // 隐藏底部导航信息面板
            naviEngine.stopNavi();
            cameraOverlay.clearMarkers();

            llNaviInfo.setVisibility(View.GONE);
            llNaviControl.setVisibility(View.GONE);
            myTrafficBar.setVisibility(View.GONE);
            if (myDriveWayView.getVisibility() == View.VISIBLE) {
                myDriveWayView.setVisibility(View.GONE);
            }
            if (myZoomInIntersectionView.getVisibility() == View.VISIBLE) {
                myZoomInIntersectionView.setVisibility(View.GONE);
            }
        }
        // Status 6 and statuses 2, 7 and 8 each post "checkDriverStatus" on the bus, hide the
        // bottom controls, drop the per-order mileage key and clear the started flag.
        if (orderStatus == 6) {

            tvCenterTitle.setText("行程结束");
            RxBus.getInstance().post("checkDriverStatus");
            llTop.setVisibility(View.GONE);
            bottomBtnContainer.setVisibility(View.GONE);
            imgCallPhone.setVisibility(View.INVISIBLE);
            if (SPUtils.getInstance().contains("driver_mile" + orderNo)) {
                SPUtils.getInstance().remove("driver_mile" + orderNo);
            }
            SPUtils.getInstance().put("start_driver" + orderNo, false);
            llFlightDetail.setVisibility(View.GONE);

        } else if (orderStatus == 2 || orderStatus == 7
                || orderStatus == 8) {
            // 订单取消
            tvCenterTitle.setText("已取消");
            RxBus.getInstance().post("checkDriverStatus");
            llTop.setVisibility(View.GONE);
            bottomBtnContainer.setVisibility(View.GONE);
            imgCallPhone.setVisibility(View.INVISIBLE);
            if (SPUtils.getInstance().contains("driver_mile" + orderNo)) {
                SPUtils.getInstance().remove("driver_mile" + orderNo);
            }
            SPUtils.getInstance().put("start_driver" + orderNo, false);
            llFlightDetail.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            // Within status 4, each driving status sets the title, the slider hint and the
            // destination appended to sb; other driving status values append nothing, so the
            // destination line shows only the prefix.
            switch (drivingStatus) {
                case -1:
                    tvCenterTitle.setText("确认行程");
                    slideToUnlock.setMyHint("开始服务");
                    // Before the trip starts the destination shown is the pickup address.
                    sb.append(content.getStartAddress());
                    llTop.setVisibility(View.GONE);
                    llFlightDetail.setVisibility(View.VISIBLE);
                    bottomBtnContainer.setVisibility(View.VISIBLE);
                    slideToUnlock.setVisibility(View.VISIBLE);
                    tvApplyReassign.setVisibility(View.GONE);
                    tvApplyReassign.setText("导航");
                    break;
                case 0:
                    tvCenterTitle.setText("去接乘客");
                    slideToUnlock.setMyHint("乘客上车");
                    sb.append(content.getStartAddress());
                    // With the built-in navigator the top info bar is hidden, because the guidance
                    // panel takes its place.
                    if (isBuiltInNaviSelected()) {
                        llTop.setVisibility(View.GONE);
                    } else {
                        llTop.setVisibility(View.VISIBLE);
                    }
                    llFlightDetail.setVisibility(View.GONE);
                    bottomBtnContainer.setVisibility(View.VISIBLE);
                    slideToUnlock.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvCenterTitle.setText("去送乘客");
                    sb.append(content.getEndAddress());
                    if (isBuiltInNaviSelected()) {
                        llTop.setVisibility(View.GONE);
                    } else {
                        llTop.setVisibility(View.VISIBLE);
                    }
                    llFlightDetail.setVisibility(View.GONE);
                    bottomBtnContainer.setVisibility(View.VISIBLE);
                    slideToUnlock.setVisibility(View.VISIBLE);
                    slideToUnlock.setMyHint("乘客下车   行程结束");
                    break;
            }
        }
    }

    /**
     * Records the server timestamp, stores the response and then fills the screen; a null or
     * failed response shows a toast and leaves the screen before the payment check.
     */
    @Override
    public void showOrderDetail(
            OrderDetailResBody orderDetail, String timeStamp) {
        showLoading(false);
        // An empty or unparsable timestamp falls back to the device clock.
        if (EmptyUtils.isNotEmpty(timeStamp)) {
            try {
                lastTimestamp = Long.parseLong(timeStamp);
            } catch (Exception e) {
                lastTimestamp = System.currentTimeMillis();
            }
        } else {
            lastTimestamp = System.currentTimeMillis();
        }
        this.orderDetail = orderDetail;
        if (orderDetail == null || !orderDetail.isSuccess()) {
            // A null response has no message, so only a non-null response is asked for one.
            LogUtils.d(orderDetail == null ? "orderDetail null" : orderDetail.getMsg());
            ToastUtils2.showShort("订单行程已经更新!");
            onBackPressed();
            return;
        }
        fillJourneyUi(this.orderDetail);


        //判断是否补差价
        if (orderDetail == null || orderDetail.getContent() == null) return;
        // With the payment check pending, payment status 5 in the drop-off leg opens the
        // part-payment dialog with the part price, and the flag stays set until that dialog is
        // dismissed. Any other combination clears the flag and goes straight to the end-journey
        // confirmation.
        if (pendingPayCheck) {
            if (orderDetail.getContent().getPayStatus() == 5 && orderDetail
                    .getContent().getDrivingStatus() == 2) {
                // 补差价
                showPartPaymentDialog(orderDetail.getContent().getPartShouldPayPrice());
            } else {
                pendingPayCheck = false;
                showEndJourneyConfirm();
            }
        }
    }

    /**
     * Shows an extra amount in yuan; confirming leads to the end-journey confirmation and
     * declining resumes guidance.
     */
    final void showExtraPaymentDialog(double amount) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_assign, null);
        TextView tv_together_price = contentView.findViewById(R.id.tv_together_price);
        TextView tv_dialog_no = contentView.findViewById(R.id.tv_dialog_no);
        TextView tv_dialog_yes = contentView.findViewById(R.id.tv_dialog_yes);
        tv_together_price.setText(amount + "元");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(contentView, false);
        MaterialDialog dialog = builder.build();
        tv_dialog_yes.setOnClickListener(view -> {
            showEndJourneyConfirm();
            dialog.dismiss();
        });
        tv_dialog_no.setOnClickListener(view -> {
            naviEngine.resumeNavi();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * On code "200" it stores the service flag as text under "loginOutType", and for any flag
     * other than 2 it stores the order in service under "cutDownOrderNo", which
     * onOrderStatusUpdated compares with this order.
     */
    @Override
    public void onOnOffSuccess(OnOrOffResBean sec) {
        if (sec.getCode().equals("200")) {
            SPUtils.getInstance().put(
                    "loginOutType", sec.getData().getServiceFlag() + "", true);
            if (sec.getData().getServiceFlag() != 2) {
                SPUtils.getInstance().put("cutDownOrderNo", sec.getData().getServiceOrderNo(), true);
                LogUtils.e("--正在服务的订单号" + sec.getData().getServiceOrderNo());
            }
        }
    }

    @Override
    public void onOnOffFailed() {

    }

    @Override
    public void onPinCheSeqUpdated(NoContentResBody sec) {

    }

    /**
     * Draws the turn arrow for a new step only. The step index is recorded only after an arrow is
     * drawn, so a step with no arrow points is tried again on the next update.
     */
    public void drawNextArrow(NaviInfo naviInfo) {
        try {
            if (currentStepIndex != naviInfo.getCurStep()) {
                // The overlay is used here before its null check on the next line, so an update
                // that arrives before any route success lands in the catch below.
                List<NaviLatLng> arrowPoints = routeOverlay.getArrowPoints(naviInfo.getCurStep());
                if (routeOverlay != null && arrowPoints != null && arrowPoints.size() > 0) {
                    routeOverlay.drawArrow(arrowPoints);
                    currentStepIndex = naviInfo.getCurStep();
                }
            }
        } catch (Throwable t) {
            // Any failure while drawing the arrow is printed and ignored, so guidance updates keep
            // flowing.
            t.printStackTrace();
        }
    }
}
