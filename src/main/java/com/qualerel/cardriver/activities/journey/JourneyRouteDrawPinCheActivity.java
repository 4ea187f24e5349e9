/*
 * Runs the driver's screen for one shared-ride order that carries several passengers (sub-orders).
 * On each resume with GPS on, it loads the order detail through DriverPresenter. fillUi turns the
 * order status and the current sub-order's driving status into a confirm, pickup, drop-off or
 * finished screen, and then into a route request. Route results arrive in onCalculateRouteSuccess,
 * where the routeCalculating flag chooses between uploading the passenger sequence or a status
 * step and drawing the route, with built-in navigation started when isNaviActive holds. Status and
 * sequence uploads report back through the DriverView callbacks, which clear routeCalculating and
 * reload the detail. RxBus streams, marker info windows and the reorder listener all read and
 * write the same fields: orderDetail, currentSubOrder, travelStatus, pinCheSeqMap and viaPoints.
 */
package com.qualerel.cardriver.activities.journey;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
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
import com.qualerel.cardriver.beans.MarkerObjBean;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.location.LocationUtils;
import com.qualerel.cardriver.net.reqbeans.OrderDetailReqBody;
import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqReqBody;
import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqSubBean;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import lib.core.track.Analytics;

/**
 * Serves as the map's marker-click, info-window-click and info-window-adapter target, and as the
 * DriverView that DriverPresenter reports order, status and sequence results to. The navigation
 * callbacks overridden below call into the base activity first where they use super.
 */
public class JourneyRouteDrawPinCheActivity extends BaseAmapActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, DriverView {
    /**
     * Driving status of currentSubOrder, copied in fillUi. The values -1, 0 and 2 pick the
     * confirm, pickup and drop-off screens. 3 and 4 are also handled in calculateRoute, and are
     * the target statuses passed to updateTripStatus.
     */
    int travelStatus;
    String driverName;
    String supplierCd;
    String loginName;
    /**
     * Read from the launching intent with -1 when absent, and copied into every request body this
     * screen builds.
     */
    int orderType;
    AMap aMap;
    @BindView(R.id.map_route_navi)
    TextureMapView mRouteMapView;
    /**
     * Number of the whole shared order. It keys the start_driver and driver_mile preferences and
     * is written into guijiOrderNo.
     */
    private String orderNo;
    /**
     * Set in fillUi to the current sub-order's drop-off, or to the whole order's end on the
     * finished screen. calculateRoute uses it for statuses 3 and 4.
     */
    private NaviLatLng endLatLng;
    @BindView(R.id.tv_journey_destination)
    TextView tvJourneyDestination;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.textNextRoadName)
    TextView textNextRoadName;
    @BindView(R.id.text_next_road_distance)
    TextView textNextRoadDistance;
    @BindView(R.id.tv_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.rlNaviTitle)
    RelativeLayout rlNaviTitle;
    @BindView(R.id.rl_journey_information)
    RelativeLayout rlJourneyInformation;
    @BindView(R.id.tv_reassign_number)
    TextView tvReassignNumber;
    @BindView(R.id.tv_apply_reassign)
    TextView tvApplyReassign;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_start_loaction)
    RelativeLayout rlStartLoaction;
    @BindView(R.id.view_journey_start)
    View viewJourneyStart;
    @BindView(R.id.tv_journey_startloaction)
    TextView tvJourneyStartloaction;
    @BindView(R.id.view_journey_end)
    View viewJourneyEnd;
    @BindView(R.id.tv_journey_endloaction)
    TextView tvJourneyEndloaction;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_flight_detail)
    LinearLayout llFlightDetail;
    @BindView(R.id.ll_journey_bottom)
    LinearLayout llJourneyBottom;
    @BindView(R.id.tv_journey_remain_time)
    TextView tvJourneyRemainTime;
    @BindView(R.id.btStartNavi)
    Button btStartNavi;
    @BindView(R.id.bottom_btn_container)
    LinearLayout bottomBtnContainer;
    @BindView(R.id.slide_to_unlock)
    CustomSlideToUnlockView slideToUnlock;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.iv_back_journey_title)
    ImageView ivBackJourneyTitle;
    @BindView(R.id.ll_journey_title_left)
    LinearLayout llJourneyTitleLeft;
    @BindView(R.id.img_reassign_head)
    ImageView imgReassignHead;
    @BindView(R.id.ll_bottom_left)
    LinearLayout llBottomLeft;
    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.tv_flight_status)
    TextView tvFlightStatus;
    @BindView(R.id.ll_bottom_middle)
    LinearLayout llBottomMiddle;
    @BindView(R.id.tv_journey_distance)
    TextView tvJourneyDistance;
    @BindView(R.id.ll_journey_top)
    LinearLayout llJourneyTop;
    @BindView(R.id.myTrafficBar)
    TrafficProgressBar myTrafficBar;
    @BindView(R.id.remain_time)
    TextView remainTime;
    @BindView(R.id.remain_distance)
    TextView remainDistance;
    @BindView(R.id.ll_navi_info)
    RelativeLayout llNaviInfo;
    @BindView(R.id.iconNextTurnTip)
    NextTurnTipView iconNextTurnTip;
    @BindView(R.id.myDriveWayView)
    DriveWayLinear myDriveWayView;
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView myZoomInIntersectionView;
    @BindView(R.id.navi_map_control)
    LinearLayout llNaviControl;
    @BindView(R.id.navi_zoom_out)
    ImageView naviZoomOut;
    @BindView(R.id.navi_zoom_in)
    ImageView naviZoomIn;
    @BindView(R.id.navi_container)
    RelativeLayout naviContainer;
    private AMapNaviLocation lastNaviLocation;
    /**
     * 多途径点算路
     */
    List<NaviLatLng> viaPoints;// 保存线路沿途 的点集合
    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * DriverView methods here.
     */
    DriverPresenter presenter;
    Analytics tracker;
    /**
     * The sub-order being served. fillUi takes the first one flagged isRuning == 1 and falls back
     * to the first pickup. The reorder listener replaces it with the new first pickup.
     */
    SubOrderBean currentSubOrder;
    /**
     * Latest order detail response, assigned in showOrderDetail. fillUi, the info windows and the
     * reorder listener read its sub-order lists, and the reorder listener also writes new lists
     * back into it.
     */
    OrderDetailResBody orderDetail;
    /**
     * Draws the speed-camera markers passed to updateCameraInfo. fillUi clears them when
     * navigation is not active.
     */
    private CameraOverlayManager cameraHelper;
    /**
     * Draws the car marker and owns the follow-camera mode that map touches and zoom buttons
     * switch off and scheduleCameraReset switches back on.
     */
    CarOverlay naviMapController;
    /**
     * Together with the next two fields, these are the RxBus subscriptions made in subscribeEvents
     * and handed back to RxBus in onDestroy.
     */
    private Disposable naviDataSub;
    private Disposable xgContentSub;
    private Disposable naviListSub;
    /**
     * Obtained in onResume, not in onCreate, so it stays null until the first resume. Anything
     * that reaches navi earlier would fail.
     */
    AMapNavi navi;
    /**
     * Pending five-second camera-reset timers. scheduleCameraReset disposes every entry before
     * adding a new one, so at most one timer is live at a time.
     */
    private List<Disposable> subscriptions = new ArrayList<>();
    private String telephone;
    /**
     * Status of the whole order taken from the detail. 4 is the status under which sub-orders are
     * served and routes planned. 6, 2, 7 and 8 lead to the finished or cancelled screen, and 6
     * alone shows real mileage and time.
     */
    private int orderStatus;
    /**
     * Server time from showOrderDetail parsed as a long, falling back to the device clock when the
     * string is empty or does not parse.
     */
    private long lastLocateTime;
    /**
     * Consumed by checkArrivalPayment after each successful detail load. It is cleared once an
     * arrival dialog is shown or the shortfall dialog is cancelled.
     */
    boolean arrivalPending;
    /**
     * Set true when the last drop-off still had payStatus 2 and the payment dialog was opened in
     * its last-drop-off mode. checkArrivalPayment then shows the arrival dialog instead of the
     * shortfall dialog.
     */
    private boolean partPayPending;
    private AMapLocationClient locationClient = null;
    /**
     * While true, a successful route is treated as the confirmation of a status or reorder step,
     * so it uploads data instead of drawing the route. onOrderStatusUpdated, showError and a
     * successful onPinCheSeqUpdated set it back to false.
     */
    boolean routeCalculating = false;
    private boolean firstLoad = true;
    /**
     * Set true just before a location request started by the start-navigation button or by a
     * pending refresh after a status update.
     */
    boolean locateOnce = false;
    /**
     * Becomes true when a NaviListBean arrives over RxBus. With built-in navigation selected, it
     * makes isNaviActive true even outside the pickup and drop-off screens.
     */
    boolean navDataReady = false;
    /**
     * When true at the time a status update succeeds, another one-shot location request is
     * started. Any result of that update clears it.
     */
    boolean pendingRefresh = false;
    /**
     * Set by the reorder listener so that the next success handled with routeCalculating true
     * uploads pinCheSeqMap. It is cleared right after that upload.
     */
    private boolean reorderPending = false;
    /**
     * 保存行程的点集合
     */
    List<NaviLatLng> startPoints = new ArrayList<>();
    /**
     * 保存行程的点集合
     */
    List<NaviLatLng> endPoints = new ArrayList<>();
    /**
     * Set in fillUi to the current sub-order's pickup, or to the whole order's start on the
     * finished screen. It is also the car position when navigation starts.
     */
    NaviLatLng startLatLng;
    /**
     * Pickup and drop-off sequence numbers keyed by sub-order number. It is rebuilt by fillUi and
     * by the reorder listener and uploaded as an unordered list, so the order is carried by the
     * numbers, not by the list position.
     */
    Map<String, PinCheUpdateSeqSubBean> pinCheSeqMap = new HashMap<>();
    NaviListBean navListBean = null;
    /**
     * One LayoutParams instance reused for naviContainer. fillUi changes only its bottomMargin,
     * and assigns raw values with no dp conversion.
     */
    LinearLayout.LayoutParams naviContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * One listener instance that startLocating attaches to the location client on every request.
     */
    AMapLocationListener locationListener = new PinCheLocationListener(this);

    /**
     * Prepares the map and its listeners, but does not request order data: onResume does that, so
     * it runs again on every return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_route);
        ButterKnife.bind(this);
        pageName = "行程详情页面";
        tracker = Analytics.getInstance(this);
        tracker.trackPage(pageName);
        viaPoints = new ArrayList<>();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getIntExtra("orderType", -1);
        driverName = SPUtils.getInstance().getString("driverName", "");
        supplierCd = SPUtils.getInstance().getString("supplierCd", "");
        loginName = SPUtils.getInstance().getString("userName", "");
        presenter = new DriverPresenter(this, getApplicationContext());
        // The map view must receive onCreate before getMap returns a usable AMap, so this call has
        // to come first.
        mRouteMapView.onCreate(savedInstanceState);
        aMap = mRouteMapView.getMap();
        cameraHelper = new CameraOverlayManager(this);
        naviMapController = new CarOverlay(this, mRouteMapView);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(new PinCheCameraChangeListener(this));
        aMap.setOnMapClickListener(new PinCheMapClickListener(this));
        slideToUnlock.setmCallBack(new PinCheSlideUnlockListener(this));
        // RxBus streams are subscribed last, once every view and helper their handlers touch
        // already exists.
        subscribeEvents();
    }

    /**
     * Decides whether the navigation UI callbacks do anything. It is false unless the built-in
     * navigator is selected. It is then true on the pickup or drop-off screen of an order with
     * status 4, and otherwise follows navDataReady. Example: built-in navigator, orderStatus 4,
     * travelStatus -1, no NaviListBean received gives false.
     */
    private boolean isNaviActive() {
        if (!isBuiltInNavi()) return false;
        if (orderStatus == 4 && (travelStatus == 0 || travelStatus == 2)) {
            return true;
        }
        return navDataReady;
    }

    /**
     * The preference default is the built-in navigator label, so a device that never stored a
     * choice counts as built-in. Any other stored name returns false.
     */
    private boolean isBuiltInNavi() {
        String naviName = SPUtils.getInstance().getString("default_navi_name", "内置导航");
        if ("内置导航".equals(naviName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when it shows the background-permission dialog, so the start-navigation click
     * skips locating. This happens only when the device brand matches the pattern
     * case-insensitively and the meizu_bg preference is not yet true.
     */
    private boolean checkMeizuPermission() {
        String brand = LocationUtils.getDeviceBrand(getApplicationContext());
        Pattern pBrand = Pattern.compile("Meizu", Pattern.CASE_INSENSITIVE);
        if (pBrand.matcher(brand).find() && !SPUtils.getInstance().getBoolean("meizu_bg", false)) {
            showBackgroundPermissionDialog();
            return true;
        }
        return false;
    }

    /**
     * Builds the detail request from the intent and stored login values. The answer arrives in
     * showOrderDetail on success or in showError on failure.
     */
    final void requestOrderDetail() {
        OrderDetailReqBody body = new OrderDetailReqBody();
        body.orderNo = orderNo;
        body.supplierCd = supplierCd;
        body.loginName = loginName;
        body.orderType = orderType;
        presenter.loadOrderDetail(body);
        tracker.trackEvent(getActivity2(), "http_request", "获取订单详情数据");
    }

    /**
     * All three streams are observed on the main thread because their handlers touch views and
     * shared fields.
     */
    private void subscribeEvents() {
        // A navigation-list choice marks navigation data as ready, keeps the chosen entry and asks
        // for a fresh position.
        naviListSub = RxBus.getInstance().toObservable(NaviListBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<NaviListBean>) bean -> {
            showLoading(true);
            navDataReady = true;
            navListBean = bean;
            startLocating();
        });
        naviDataSub = RxBus.getInstance().toObservable(SubOrderBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PinCheSubOrderConsumer(this));
        xgContentSub = RxBus.getInstance().toObservable(XgCustomContentBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PinCheMessageConsumer(this));
    }

    /**
     * The client is created once and reused. Each call sets a one-shot option that requests an
     * address and disables the location cache, so the listener receives a fresh single fix per
     * request.
     */
    private void startLocating() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(false);

        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Shows loading and rebuilds endPoints from travelStatus. For -1, 0 and 2 it only sets the
     * destination and requests a position. For 3 and 4 it requests a route directly from
     * startLatLng to endLatLng with no via points.
     */
    final void calculateRoute() {
        showLoading(true);
        endPoints.clear();
        switch (travelStatus) {
            case -1:
                // On the confirm screen, the destination is the drop-off of the last entry in the
                // drop-off list. An empty or null list leaves endPoints empty.
                List<SubOrderBean> subOrderList = orderDetail.getContent().getEndSubOrderList();
                if (subOrderList != null && subOrderList.size() > 0) {
                    SubOrderBean bean = subOrderList.get(subOrderList.size() - 1);
                    endPoints.add(new NaviLatLng(bean.getEndLat(), bean.getEndLon()));
                }
                startLocating();
                break;
            case 0:
                endPoints.add(new NaviLatLng(currentSubOrder.getStartLat(), currentSubOrder.getStartLon()));
                startLocating();
                break;
            case 2:
                endPoints.add(new NaviLatLng(currentSubOrder.getEndLat(), currentSubOrder.getEndLon()));
                startLocating();
                break;
            case 3:
            case 4:
                startPoints.add(new NaviLatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));
                endPoints.add(new NaviLatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
                navi.calculateDriveRoute(startPoints, endPoints, null, 0);
                break;
        }

    }

    /**
     * Created on the first successful route and kept afterwards. Later routes only swap its path,
     * so traffic textures chosen at creation stay in place.
     */
    RouteOverLay routeOverLay;

    /**
     * Runs after every successful detail load. With a sub-order waiting for arrival and payStatus
     * 5 at driving status 2, it shows the arrival dialog if the part-pay flow already ran, and
     * otherwise shows the part price still owed. Any other combination goes straight to the
     * arrival dialog. Example: payStatus 5, drivingStatus 2, partPayPending false leads to
     * showShortfallDialog.
     */
    private void checkArrivalPayment() {
        if (currentSubOrder != null && arrivalPending) {
            if (currentSubOrder.getPayStatus() == 5 && currentSubOrder.getDrivingStatus() == 2) {
                if (partPayPending) {
                    arrivalPending = false;
                    showArrivalDialog(currentSubOrder);
                } else {
                    double diff = currentSubOrder.getPartShouldPayPrice();
                    showShortfallDialog(diff);
                }
            } else {
                arrivalPending = false;
                showArrivalDialog(currentSubOrder);
            }
        }
    }

    /**
     * Route step whose turn arrow was last drawn. updateNextArrow skips redrawing while the step
     * is unchanged.
     */
    private int lastArrowStep;
    /**
     * Kept so that hideModeCross can hide the most recent intersection model.
     */
    private CrossOverlay modeCrossOverlay;

    /**
     * 拖动地图后5秒无操作恢复地图跟随
     */
    private void scheduleCameraReset() {
        // Disposing every earlier timer means each touch or zoom restarts the full five seconds
        // instead of stacking resets.
        if (!subscriptions.isEmpty()) {
            for (Disposable subscription : subscriptions) {
                subscription.dispose();
            }
        }
        // The timer is bound to the DESTROY event, so a reset that is still pending when the
        // activity is destroyed never fires.
        Disposable s = Observable.timer(5L, TimeUnit.SECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) aLong -> {
            naviMapController.setFollowCamera(true);
        });
        subscriptions.add(s);
    }

    /**
     * 弹出后台权限弹窗
     */
    private void showBackgroundPermissionDialog() {
        // Shown by checkMeizuPermission. The positive button is handled by
        // PinCheMeizuSettingsDialogListener, and the negative button only closes the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
        builder.title("系统提示");
        builder.content("调用外部导航需要开启后台运行权限");
        builder.negativeText("取消");
        builder.positiveText("确定");
        builder.onPositive(new PinCheMeizuSettingsDialogListener(this));
        builder.show();
    }

    /**
     * 显示提示弹窗
     */
    private void showInfoDialog() {
        // Shown by onOrderStatusUpdated for result codes 2024 and 2025. Its single button only
        // dismisses it.
        View shareCodeView = LayoutInflater.from(this).inflate(R.layout.dialog_info, null);
        TextView tvOk = shareCodeView.findViewById(R.id.tv_dialog_edit_journey_ok);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(shareCodeView, false);
        MaterialDialog dialog = builder.build();
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Custom windows appear only when the order has more than one pickup, and only for markers
     * carrying a MarkerObjBean. Such markers are the way-point markers added after routing. Any
     * other marker, or a single-passenger order, gets null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        List<SubOrderBean> subOrderList = orderDetail.getContent().getSubOrderList();
        if (subOrderList != null && subOrderList.size() > 1) {
            View infoWindow = null;
            Object object = marker.getObject();
            if (object instanceof MarkerObjBean) {
                infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                fillMarkerInfo(infoWindow, (MarkerObjBean) marker.getObject());
            }
            return infoWindow;
        } else {
            return null;
        }
    }

    /**
     * This and the next two lane or intersection callbacks do nothing unless isNaviActive holds,
     * matching the guard on their show counterparts.
     */
    @Override
    public void hideCross() {
        if (!isNaviActive()) return;
        myZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void hideLaneInfo() {
        if (!isNaviActive()) return;
        myDriveWayView.clearLanes();
    }

    @Override
    public void hideModeCross() {
        if (!isNaviActive()) return;
        if (modeCrossOverlay != null) modeCrossOverlay.setVisible(false);
    }

    /**
     * Any failed route only needs the loading indicator removed. The base class handles the rest.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteFailure(aMapCalcRouteResult);
        showLoading(false);
    }

    /**
     * Handles every successful route. If the path is missing it only stops loading. With
     * routeCalculating true it first performs the pending step: a sequence upload, a payment or
     * arrival dialog, or a status upload. It then shows total length and time, adds way-point
     * markers, and when routeCalculating is false draws the route and either starts navigation or
     * zooms to fit.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        LogUtils.e("onCalculateRouteSuccess");
        AMapNaviPath naviPath = navi.getNaviPath();
        if (naviPath == null) {
            showLoading(false);
            return;
        }
        if (routeCalculating) {
            // Confirming the trip records start_driver as true for both the whole order and the
            // current sub-order.
            if (travelStatus == -1) {
                SPUtils.getInstance().put("start_driver" + orderNo, true);
                SPUtils.getInstance().put("start_driver" + currentSubOrder.getOrderNo(), true);
            }
            // Reordering and trip confirmation both upload the full sequence map. The reply in
            // onPinCheSeqUpdated then uploads the status change.
            if (reorderPending || travelStatus == -1) {
                PinCheUpdateSeqReqBody body = new PinCheUpdateSeqReqBody();
                body.driverName = driverName;
                body.loginName = loginName;
                body.orderType = orderType;
                body.supplierCd = supplierCd;
                List<PinCheUpdateSeqSubBean> list = new ArrayList<>();
                for (PinCheUpdateSeqSubBean seqSubBean : pinCheSeqMap.values()) {
                    list.add(seqSubBean);
                }
                body.subOrderSeqList = list;
                presenter.updatePinCheSeq(body);
                reorderPending = false;
            } else if (travelStatus == 2 && ClickUtils.isLastSubOrder(orderDetail.getContent().getEndSubOrderList(), currentSubOrder.getOrderNo())) {
                if (currentSubOrder.getPayStatus() == 2) {
                    partPayPending = true;
                    showPaymentDialog(currentSubOrder, true);
                } else {
                    showArrivalDialog(currentSubOrder);
                }
            } else if (travelStatus == 0) {
                // On the pickup screen, the route success uploads target status 2 for the current
                // sub-order.
                ClickUtils.uploadJourneyStatus(this, false, false, orderNo, orderType, presenter, pinCheSeqMap, currentSubOrder.getOrderNo(), travelStatus, 2, orderDetail);
            } else if (travelStatus == 2) {
                if (currentSubOrder.getPayStatus() == 2) {
                    partPayPending = false;
                    showPaymentDialog(currentSubOrder, false);
                } else {
                    updateTripStatus(3, currentSubOrder);
                }
            }
        }
        // The path length in metres times 0.001 gives kilometres. For example, 12345 m becomes
        // 12.345 before rounding, and the path time is formatted by formatDuration.
        tvJourneyDistance.setText("全程" + ClickUtils.roundTwoDecimals(naviPath.getAllLength() * 0.001) + "公里，预计" + ClickUtils.formatDuration(naviPath.getAllTime()));
        // 途径点导航显示
        List<NaviLatLng> wayPointList = naviPath.getWayPoint();// 从路径上获取途经点。
        if (wayPointList != null && wayPointList.size() > 0) {
            for (int i = 0; i < wayPointList.size(); i++) {
                NaviLatLng naviLatLng = wayPointList.get(i);
                LatLng target = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(target)
                        .visible(true)
                        .icon(ClickUtils.getStatusIcon(wayPointList.size(), i))
                        .title("途经点"));
                MarkerObjBean bean;
                // The first half of the way points map to the pickup list and the second half to
                // the drop-off list. Example: 6 way points means indexes 0–2 use pickup entries
                // 0–2, and indexes 3–5 use drop-off entries 0–2. This requires both lists to be as
                // long as each half.
                if (i < wayPointList.size() / 2) {
                    bean = new MarkerObjBean(0, orderDetail.getContent().getSubOrderList().get(i));
                } else {
                    bean = new MarkerObjBean(1, orderDetail.getContent().getEndSubOrderList().get(i - wayPointList.size() / 2));
                }
                marker.setObject(bean);
            }
        }
        if (routeOverLay == null) {
            routeOverLay = new RouteOverLay(mRouteMapView.getMap(), naviPath, this);
            // The traffic textures and traffic lights are chosen once, from isNaviActive at the
            // time the overlay is created.
            if (isNaviActive()) {
                BitmapDescriptor smoothIcon = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_aolr);
                BitmapDescriptor unknownIcon = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_no);
                BitmapDescriptor slowIcon = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red);
                BitmapDescriptor jamIcon = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_yellow);
                BitmapDescriptor veryJamIcon = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_green);
                RouteOverlayOptions options = new RouteOverlayOptions();
                options.setSmoothTraffic(smoothIcon.getBitmap());
                options.setUnknownTraffic(unknownIcon.getBitmap());
                options.setSlowTraffic(slowIcon.getBitmap());
                options.setJamTraffic(jamIcon.getBitmap());
                options.setVeryJamTraffic(veryJamIcon.getBitmap());
                routeOverLay.setRouteOverlayOptions(options);
                routeOverLay.setTrafficLightsVisible(true);
            } else {
                routeOverLay.setTrafficLightsVisible(false);
            }
        }
        // Skipped while routeCalculating is true, because that route only confirms a step and the
        // detail reload draws the real one.
        if (!routeCalculating && routeOverLay != null) {
            routeOverLay.setAMapNaviPath(naviPath);
            routeOverLay.addToMap();
        }
        if (!routeCalculating) {
            // Places the car at startLatLng facing the bearing toward the path's second
            // coordinate, then moves the marker to the path end.
            if (isNaviActive()) {
                float angle = CoordinateUtils.bearingBetween(startLatLng, naviPath.getCoordList().get(1));
                if (startLatLng != null) {
                    naviMapController.removeMarkers();
                    naviMapController.start(mRouteMapView.getMap(), new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()), angle);
                    if (naviPath.getEndPoint() != null) {
                        LatLng endLatLng = new LatLng(naviPath.getEndPoint().getLatitude(), naviPath.getEndPoint().getLongitude());
                        naviMapController.setPosition(endLatLng);
                    }
                }
            }
            // Without active navigation the whole route is fitted to the screen. Otherwise
            // turn-by-turn navigation starts.
            if (!isNaviActive()) {
                routeOverLay.zoomToSpan();
            } else {
                navi.startNavi(1);
            }
        }
        showLoading(false);
    }

    /**
     * Releases everything this screen created: RxBus subscriptions, overlay, map view, navigation,
     * location client and drawing helpers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writing "0" clears the order number that fillUi stored in guijiOrderNo while a journey
        // was shown.
        SPUtils.getInstance().put("guijiOrderNo", "0", true);
        RxBus.getInstance().unsubscribe(naviDataSub);
        RxBus.getInstance().unsubscribe(xgContentSub);
        RxBus.getInstance().unsubscribe(naviListSub);
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
            routeOverLay.destroy();
        }
        if (mRouteMapView != null)
            mRouteMapView.onDestroy();
        navi.removeAMapNaviListener(this);
        navi.stopNavi();
        navi.destroy();
        if (navi != null) {
            navi.removeAMapNaviListener(this);
            navi.stopNavi();
            navi.destroy();
        }
        // Calls release on the shared AppInitUtils instance.
        AppInitUtils.getInstance(getApplicationContext()).release();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (naviMapController != null) {
            naviMapController.release();
        }
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        if (myZoomInIntersectionView != null) {
            myZoomInIntersectionView.recycleBitmap();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        LogUtils.e("onInfoWindowClick");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not auto-repeat, posts "back2" and closes the screen. It
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            RxBus.getInstance().post("back2");
            onBackPressed();
            tracker.trackEvent(getActivity2(), "onClick", "返回");
        }
        return false;
    }

    /**
     * Stores the latest fix and, only while navigation is active, moves the car marker to that
     * position and bearing.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        lastNaviLocation = aMapNaviLocation;
        if (!isNaviActive()) return;
        if (naviMapController != null && aMapNaviLocation != null)
            naviMapController.start(mRouteMapView.getMap(), new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude()), aMapNaviLocation.getBearing());
    }

    /**
     * Fills the bottom panel with the tapped marker's passenger: the last four digits of the
     * phone, the call icon and the addresses. It returns false in every case, so the map's own
     * marker handling still runs. Markers without a MarkerObjBean are left alone.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            marker.setInfoWindowEnable(true);
            MarkerObjBean bean = (MarkerObjBean) marker.getObject();
            if (bean == null) {
                return false;
            }
            SubOrderBean order = bean.getSubOrderBean();
            if (order == null) {
                return false;
            }
            String phone = order.getTelephone();
            if (EmptyUtils.isNotEmpty(phone)) {
                // Only the last four characters are shown. For example, "1234567" becomes 尾号4567,
                // and values of four characters or fewer are shown in full.
                if (phone.length() > 4) {
                    tvReassignNumber.setText("尾号" + phone.substring(phone.length() - 4));
                } else {
                    tvReassignNumber.setText("尾号" + phone);
                }
            }
            imgCallPhone.setVisibility(View.VISIBLE);
            telephone = order.getTelephone();
            tvJourneyStartloaction.setText(order.getStartAddress());
            tvJourneyEndloaction.setText(order.getEndAddress());
        }
        return false;
    }

    /**
     * Refreshes the traffic bar, next-turn icon, road name, step distance, remaining distance and
     * remaining time from each update. It then redraws the turn arrow when the step changed. The
     * distance formatter returns the number and the unit as a pair.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (!isNaviActive()) return;
        int allLength = navi.getNaviPath().getAllLength();
        List<AMapTrafficStatus> trafficStatuses = navi.getTrafficStatuses(0, 0);
        myTrafficBar.updateTraffic(allLength, naviInfo.getPathRetainDistance(), trafficStatuses);
        iconNextTurnTip.setIconType(naviInfo.getIconType());
        textNextRoadName.setText(naviInfo.getNextRoadName());
        textNextRoadDistance.setText(CoordinateUtils.formatDistance(naviInfo.getCurStepRetainDistance()).first);
        tvDistanceUnit.setText(CoordinateUtils.formatDistance(naviInfo.getCurStepRetainDistance()).second);
        remainDistance.setText("剩余" + CoordinateUtils.formatDistance(naviInfo.getPathRetainDistance()).first + CoordinateUtils.formatDistance(naviInfo.getPathRetainDistance()).second);
        remainTime.setText("预计" + ClickUtils.formatDuration(naviInfo.getPathRetainTime()));
        updateNextArrow(naviInfo);
    }

    @Override
    protected void onPause() {
        // Navigation is stopped while the screen is hidden, and starts again only through a later
        // route success.
        super.onPause();
        mRouteMapView.onPause();
        navi.stopNavi();
    }

    /**
     * Re-reads the order detail when GPS is on. Otherwise it asks the driver either to open
     * location settings or to leave the screen. It then resumes the map and attaches this activity
     * to the shared navigation instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GpsUtils.isGpsEnabled(this)) {
            requestOrderDetail();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("请打开GPS");
            builder.negativeText("否");
            builder.positiveText("是");
            builder.onNegative((dialog, which) -> {
                onBackPressed();
            });
            builder.onPositive((dialog1, which) -> {
                GpsUtils.openLocationSettings(this);
            });
            builder.show();
        }
        mRouteMapView.onResume();
        navi = AMapNavi.getInstance(getApplicationContext());
        navi.addAMapNaviListener(this);
        navi.setUseInnerVoice(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mRouteMapView.onSaveInstanceState(outState);
    }

    /**
     * Touching the map during active navigation switches off camera following and starts the
     * five-second timer that switches it back on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //设置用户触摸地图监听
        mRouteMapView.getMap().setOnMapTouchListener(motionEvent -> {
            //按下时暂停地图跟随
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isNaviActive()) {
                naviMapController.setFollowCamera(false);
                scheduleCameraReset();
            }
        });
    }

    /**
     * Shared click handler. isRapidRepeat drops repeated taps before any branch runs.
     */
    @OnClick({R.id.bt_start_navi, R.id.fl_bottom_container, R.id.iv_back_journey_title, R.id.img_call_phone, R.id.navi_zoom_in,
            R.id.navi_zoom_out, R.id.tv_apply_reassign})
    public void onViewClicked(View view) {
        if (ClickUtils.isRapidRepeat()) {
            return;
        }
        switch (view.getId()) {
            // Both zoom buttons stop camera following before moving the camera, so the car does
            // not pull the view back, and restart the five-second timer.
            case R.id.navi_zoom_out: {
                naviMapController.setFollowCamera(false);
                mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomOut());
                //开启五秒新计时
                scheduleCameraReset();
                break;
            }
            case R.id.navi_zoom_in: {
                naviMapController.setFollowCamera(false);
                mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomIn());
                //开启五秒新计时
                scheduleCameraReset();
                break;
            }
            case R.id.tv_apply_reassign: {
                // The button text decides the branch. 导航 is set on the confirm screen and opens
                // the navigation chooser. 修改行程 is set on pickup and drop-off screens and opens the
                // journey editor.
                String text = tvApplyReassign.getText().toString();
                if ("导航".equals(text)) {
                    DialogFragment newFragment = new NaviDialogFragment();
                    ArrayList<NaviListBean> naviList = new ArrayList<>();
                    // The chooser receives one entry per pickup, with address, phone numbers and
                    // pickup coordinates. Nothing opens if the detail or its pickup list is
                    // missing.
                    if (orderDetail != null && orderDetail.getContent() != null && orderDetail.getContent().getSubOrderList() != null) {
                        for (SubOrderBean subOrderBean : orderDetail.getContent().getSubOrderList()) {
                            NaviListBean naviListBean = new NaviListBean();
                            naviListBean.setAddress(subOrderBean.getStartAddress());
                            naviListBean.setVirtualNo(subOrderBean.getVirtualNo());
                            naviListBean.setPhone(subOrderBean.getTelephone());
                            naviListBean.setStartLat(subOrderBean.getStartLat());
                            naviListBean.setStartLon(subOrderBean.getStartLon());
                            naviList.add(naviListBean);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", naviList);
                        newFragment.setArguments(bundle);
                        newFragment.show(getFragmentManager(), "fragment_bottom_dialog");
                    }
                } else {
                    FragmentManager fm = getFragmentManager();
                    DialogFragment dialogFragment = new EditJourneyDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("which", currentSubOrder);
                    bundle.putInt("travelStatus", travelStatus);
                    ArrayList<SubOrderBean> list = new ArrayList<>();
                    // The editor receives only sub-orders not yet past this stage. On the pickup
                    // screen it excludes driving status 2, and on the drop-off screen it excludes
                    // driving status 3.
                    for (SubOrderBean order : orderDetail.getContent().getSubOrderList()) {
                        if (travelStatus == 0) {
                            if (order.getDrivingStatus() != 2) {
                                list.add(order);
                            }
                        }
                        if (travelStatus == 2) {
                            if (order.getDrivingStatus() != 3) {
                                list.add(order);
                            }
                        }
                    }
                    bundle.putParcelableArrayList("list", list);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fm, "fragment_bottom_dialog");
                }
                break;
            }
            case R.id.img_call_phone: {
                // The virtual number is dialled when present, and the real telephone only when the
                // virtual number is empty.
                if (TextUtils.isEmpty(currentSubOrder.getVirtualNo())) {
                    ClickUtils.callPhone(this, currentSubOrder.getTelephone());
                } else {
                    ClickUtils.callPhone(this, currentSubOrder.getVirtualNo());
                }
                tracker.trackEvent(getActivity2(), "onClick", "呼叫乘客");
                break;
            }
            case R.id.iv_back_journey_title:
                RxBus.getInstance().post("back2");
                onBackPressed();
                tracker.trackEvent(getActivity2(), "onClick", "返回");
                break;
            case R.id.bt_start_navi: {
                // Starts a single location request unless the permission dialog was shown instead.
                if (!checkMeizuPermission()) {
                    locateOnce = true;
                    showLoading(true);
                    startLocating();
                }
                break;
            }
            case R.id.fl_bottom_container: {
                String tips = "";
                // The prompt depends on the passenger's place. When the current sub-order is the
                // last pickup, the prompt offers to end the order, unless some sub-order already
                // has driving status 2, in which case it offers to start drop-offs. Any other
                // place offers to pick up the next passenger.
                if (ClickUtils.isLastSubOrder(orderDetail.getContent().getSubOrderList(), currentSubOrder.getOrderNo())) {
                    tips = "当前乘客未上车，是否结束该订单";
                    for (SubOrderBean subOrderBean : orderDetail.getContent().getSubOrderList()) {
                        if (subOrderBean.getDrivingStatus() == 2) {
                            tips = "当前乘客未上车，是否开始送乘客";
                            break;
                        }
                    }
                } else {
                    tips = "当前乘客未上车，是否开始接下一位乘客";
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("行程确认");
                builder.content(tips);
                builder.positiveText(R.string.button_ok);
                builder.negativeText(R.string.cancel);
                String finalTips = tips;
                builder.onPositive((dialog, which) -> {
                    // Confirming uploads target status 4 for the current sub-order. Only the
                    // end-order prompt also resets the whole order's start flag and mileage.
                    updateTripStatus(4, currentSubOrder);
                    if (finalTips.equals("当前乘客未上车，是否结束该订单")) {
                        SPUtils.getInstance().put("start_driver" + orderNo, false);
                        SPUtils.getInstance().put("driver_mile" + orderNo, 0L);
                    }
                });
                builder.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the enlarged intersection image only while navigation is active.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        if (!isNaviActive()) return;
        myZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        if (!isNaviActive()) return;
        myDriveWayView.setVisibility(View.VISIBLE);
        myDriveWayView.setLaneInfo(aMapLaneInfo);
    }

    /**
     * Builds a 3D intersection overlay while navigation is active. Any Throwable from the
     * attributes, the asset file or the overlay is printed and the model is not shown.
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        if (!isNaviActive()) return;
        try {
            AVectorCrossAttr attr = new AVectorCrossAttr();
            //设置路口图显示区域
            attr.stAreaRect = new Rect(0, DimenUtils.dp2px(getApplicationContext(), 50.0F), DimenUtils.getScreenWidth(getApplicationContext()), DimenUtils.dp2px(getApplicationContext(), 300.0F));
            //设置半透明背板颜色
            attr.stAreaColor = Color.argb(217, 95, 95, 95);
            //设置箭头边沿宽度
            attr.fArrowBorderWidth = DimenUtils.dp2px(getApplicationContext(), 22.0F);
            //设置箭头边沿颜色
            attr.stArrowBorderColor = Color.argb(0, 0, 50, 20);
            //设置实时箭头宽度
            attr.fArrowLineWidth = DimenUtils.dp2px(getApplicationContext(), 18.0F);
            //设置实时箭头颜色
            attr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            attr.dayMode = false;
            attr.fArrowLineWidth = 18;
            attr.stArrowLineColor = Color.argb(255, 255, 253, 65);
            attr.dayMode = true;
            // The asset stream is decoded into the overlay's texture and closed after the overlay
            // receives its data.
            InputStream istr = getResources().getAssets().open("vector3d_arrow_in.png");
            //覆盖物设置-路口模型
            modeCrossOverlay = mRouteMapView.getMap().addCrossOverlay(new CrossOverlayOptions().setAttribute(attr).setRes(BitmapFactory.decodeStream(istr)));
            //设置矢量路口小图渲染数据
            modeCrossOverlay.setData(aMapModelCross.getPicBuf1());
            modeCrossOverlay.setVisible(true);
            istr.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        // Camera markers are refreshed only while navigation is active and the helper exists.
        if (!isNaviActive()) return;
        if (cameraHelper != null) {
            cameraHelper.updateCameras(mRouteMapView.getMap(), aMapNaviCameraInfos);
        }
    }

    /**
     * Whatever the result, it clears loading and routeCalculating and reloads the order detail. On
     * success after the last drop-off, it queries the driving status if this order matches the
     * stored cutDownOrderNo. It then starts the pending location refresh. On failure it drops the
     * pending refresh and shows a message chosen by the result code.
     */
    @Override
    public void onOrderStatusUpdated(NoContentResBody result) {
        showLoading(false);
        routeCalculating = false;
        requestOrderDetail();
        if (result.isSuccess()) {
            // After the status update on the last drop-off, the service status is queried if
            // this order is the one stored as cutDownOrderNo.
            if (travelStatus == 2 && ClickUtils.isLastSubOrder(orderDetail.getContent().getEndSubOrderList(), currentSubOrder.getOrderNo())) {
                String cutDownNo = SPUtils.getInstance().getString("cutDownOrderNo");
                if (orderDetail.getContent().getOrderNo().equals(cutDownNo)) {
                    presenter.loadDrivingStatus();
                }
            }
            if (pendingRefresh) {
                locateOnce = true;
                pendingRefresh = false;
                startLocating();
            }
        } else {
            pendingRefresh = false;
            // Code 2027 shows a toast saying a new passenger arrived and the trip needs updating.
            // 2024 and 2025 open the info dialog, and any other code shows the server message.
            if (result.getCode().equals("2027")) {
                ToastUtils2.showShort("有新的乘客,行程需要更新!");
            } else if (result.getCode().equals("2024") || result.getCode().equals("2025")) {
                showInfoDialog();
            } else {
                LogUtils.e(result.getMsg());
                ToastUtils2.showShort(result.getMsg());
            }
        }
    }

    /**
     * Same handling as the AMapCalcRouteResult overload, for the callback that reports only an
     * error code.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        super.onCalculateRouteFailure(i);
        showLoading(false);
    }

    /**
     * 显示总里程和用时
     */
    private void showTripSummary(double distance, long time) {
        // Index 4 is the length of the four-character prefix, so only the value and its unit are
        // coloured. Example: 总里程:12.5公里 colours 12.5公里, and the time line works the same way.
        if (EmptyUtils.isNotEmpty(distance)) {
            String flightNoText = "总里程:" + distance + "公里";
            SpannableString sb = new SpannableString(flightNoText);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E95555"));
            sb.setSpan(span, 4, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFlightNo.setText(sb);
        }
        if (EmptyUtils.isNotEmpty(time)) {
            String flightStatusText = "总时间:" + time + "分钟";
            SpannableString sb = new SpannableString(flightStatusText);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E95555"));
            sb.setSpan(span, 4, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFlightStatus.setText(sb);
        }
    }

    /**
     * Any request failure clears loading and routeCalculating, so the next route success is drawn
     * instead of treated as a step confirmation.
     */
    @Override
    public void showError(String message) {
        showLoading(false);
        routeCalculating = false;
        ToastUtils2.showShort(message);
        tracker.trackEvent(getActivity2(), "http_request", message);
    }

    /**
     * Rebuilds the screen from a detail response. Under status 4 it rebuilds viaPoints and
     * pinCheSeqMap, picks currentSubOrder and travelStatus, fills the confirm, pickup or drop-off
     * panel and calls calculateRoute. Under 6, 2, 7 or 8 it shows the finished or cancelled panel
     * and routes the whole order. Finally it sizes the navigation area and shows or hides the
     * navigation views.
     */
    private void fillUi(OrderDetailResBody orderDetail) {
        if (orderDetail == null || orderDetail.getContent() == null) {
            LogUtils.e("fillUi:" + orderDetail.getMsg());
            ToastUtils2.showShort("订单行程已经更新!");
            onBackPressed();
            return;
        }
        // Cleared on every call so that repeated detail loads do not duplicate via points or keep
        // stale sequence entries.
        viaPoints.clear();
        pinCheSeqMap.clear();
        tvJourneyRemainTime.setVisibility(View.GONE);
        orderStatus = orderDetail.getContent().getStatus();
        switch (orderStatus) {
            case 4:
                if (orderDetail.getContent() != null && orderDetail.getContent().getSubOrderList() != null) {
                    currentSubOrder = null;
                    for (int i = 0; i < orderDetail.getContent().getSubOrderList().size(); i++) {
                        SubOrderBean subOrderBean = orderDetail.getContent().getSubOrderList().get(i);
                        if (subOrderBean != null) {
                            // Pickups are added first and drop-offs after them. This is the order
                            // the way-point split in onCalculateRouteSuccess depends on.
                            viaPoints.add(new NaviLatLng(subOrderBean.getStartLat(), subOrderBean.getStartLon()));
                            PinCheUpdateSeqSubBean pinCheBean = new PinCheUpdateSeqSubBean();
                            pinCheBean.orderNo = subOrderBean.getOrderNo();
                            // A start or end sequence of 0 means none is assigned yet, so the
                            // position in the list (1-based) is used.
                            if (subOrderBean.getStartPassengerNo() == 0) {
                                // A stored sequence of 0 falls back to the 1-based list position.
                                // Example: pickups A (0) and B (0) get 1 and 2, while a stored 5
                                // stays 5.
                                pinCheBean.startPassengerSeq = (i + 1);
                            } else {
                                pinCheBean.startPassengerSeq = subOrderBean.getStartPassengerNo();
                            }
                            pinCheSeqMap.put(pinCheBean.orderNo, pinCheBean);
                            // When several sub-orders have isRuning == 1, the last one found wins.
                            if (subOrderBean.getIsRuning() == 1) {
                                currentSubOrder = subOrderBean;
                            }
                        }
                    }
                    for (int i = 0; i < orderDetail.getContent().getEndSubOrderList().size(); i++) {
                        SubOrderBean subOrderBean = orderDetail.getContent().getEndSubOrderList().get(i);
                        if (subOrderBean != null) {
                            viaPoints.add(new NaviLatLng(subOrderBean.getEndLat(), subOrderBean.getEndLon()));
                            // Drop-off numbers are set only for sub-orders that also appear in the
                            // pickup list. Others add a via point but no sequence entry.
                            if (pinCheSeqMap.containsKey(subOrderBean.getOrderNo())) {
                                if (subOrderBean.getEndPassengerNo() == 0) {
                                    pinCheSeqMap.get(subOrderBean.getOrderNo()).endPassengerSeq = (i + 1);
                                } else {
                                    pinCheSeqMap.get(subOrderBean.getOrderNo()).endPassengerSeq = (subOrderBean.getEndPassengerNo());
                                }
                            }
                        }
                    }
                } else {
                    break;
                }
                if (currentSubOrder == null) {
                    currentSubOrder = orderDetail.getContent().getSubOrderList().get(0);
                }
                travelStatus = currentSubOrder.getDrivingStatus();
                // Sets the shared BaseActivity.dialogShowing flag on the pickup and drop-off
                // screens.
                if (travelStatus == 0 || travelStatus == 2) {
                    BaseActivity.dialogShowing = true;
                }
                telephone = currentSubOrder.getTelephone();
                StringBuffer descText = new StringBuffer("去  ");
                rlNaviTitle.setVisibility(View.VISIBLE);
                slideToUnlock.setVisibility(View.GONE);
                rlJourneyInformation.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                tvApplyReassign.setVisibility(View.GONE);
                // 设置总里程和用时
                showTripSummary(currentSubOrder.getDistance(), currentSubOrder.getDrivingTime());
                switch (travelStatus) {
                    case 0: {
                        /**
                         * 去接乘客页面
                         */
                        SPUtils.getInstance().put("guijiOrderNo", orderNo + "," + currentSubOrder.getOrderNo(), true);
                        tvCenterTitle.setText("去接乘客");
                        slideToUnlock.setMyHint("乘客上车");
                        descText.append(currentSubOrder.getStartAddress());
                        // With the built-in navigator the top bar is hidden, and with an external
                        // navigator it stays visible.
                        if (isBuiltInNavi()) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.VISIBLE);
                        }
                        bottomBtnContainer.setVisibility(View.VISIBLE);
                        slideToUnlock.setVisibility(View.VISIBLE);
                        imgCallPhone.setVisibility(View.VISIBLE);
                        // Span bounds 2 and length-10 match the two-character prefix 请于 and the
                        // ten-character suffix, so only the time from formatDateTimeOffset is
                        // coloured.
                        StringBuffer buffer = new StringBuffer("请于");
                        buffer.append(ClickUtils.formatDateTimeOffset(currentSubOrder.getLastUseTime(), 5));
                        buffer.append("之前到达乘客上车地点");
                        SpannableString spannabl = new SpannableString(buffer);
                        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.textHintColor));
                        spannabl.setSpan(color, 2, buffer.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvJourneyRemainTime.setText(spannabl);
                        tvJourneyRemainTime.setVisibility(View.VISIBLE);
                        // The last pickup has nothing left to reorder, so the edit-journey link is
                        // hidden.
                        if (ClickUtils.isLastSubOrder(orderDetail.getContent().getSubOrderList(), currentSubOrder.getOrderNo())) {
                            tvApplyReassign.setVisibility(View.GONE);
                        } else {
                            tvApplyReassign.setVisibility(View.VISIBLE);
                            tvApplyReassign.setText("修改行程");
                        }
                        tvJourneyStartloaction.setText(currentSubOrder.getStartAddress());
                        tvJourneyEndloaction.setText(currentSubOrder.getEndAddress());
                        break;
                    }
                    case 2: {
                        /**
                         * 去送乘客页面
                         */
                        SPUtils.getInstance().put("guijiOrderNo", orderNo + "," + currentSubOrder.getOrderNo(), true);
                        tvCenterTitle.setText("去送乘客");
                        descText.append(currentSubOrder.getEndAddress());
                        if (isBuiltInNavi()) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.VISIBLE);
                        }
                        bottomBtnContainer.setVisibility(View.VISIBLE);
                        slideToUnlock.setVisibility(View.VISIBLE);
                        imgCallPhone.setVisibility(View.VISIBLE);
                        // At the last drop-off the slider reads 行程结束 and editing is hidden.
                        // Earlier drop-offs read 乘客下车 and keep the edit link.
                        if (ClickUtils.isLastSubOrder(orderDetail.getContent().getEndSubOrderList(), currentSubOrder.getOrderNo())) {
                            tvApplyReassign.setVisibility(View.GONE);
                            slideToUnlock.setMyHint("行程结束");
                        } else {
                            tvApplyReassign.setVisibility(View.VISIBLE);
                            tvApplyReassign.setText("修改行程");
                            slideToUnlock.setMyHint("乘客下车");
                        }
                        rlJourneyInformation.setVisibility(View.VISIBLE);
                        tvJourneyStartloaction.setText(currentSubOrder.getStartAddress());
                        tvJourneyEndloaction.setText(currentSubOrder.getEndAddress());
                        break;
                    }
                    case -1: {
                        /**
                         * 确认行程页面
                         */
                        SPUtils.getInstance().put("guijiOrderNo", orderNo, true);
                        tvCenterTitle.setText("确认行程");
                        slideToUnlock.setMyHint("开始服务");
                        descText.append(currentSubOrder.getStartAddress());
                        llTop.setVisibility(View.GONE);
                        bottomBtnContainer.setVisibility(View.VISIBLE);
                        slideToUnlock.setVisibility(View.VISIBLE);
                        imgCallPhone.setVisibility(View.INVISIBLE);
                        tvApplyReassign.setVisibility(View.VISIBLE);
                        tvApplyReassign.setText("导航");
                        // Whole-order addresses replace the panel text only when they are not
                        // empty.
                        if (EmptyUtils.isNotEmpty(orderDetail.getContent().getStartAddress())) {
                            tvJourneyStartloaction.setText(orderDetail.getContent().getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(orderDetail.getContent().getEndAddress())) {
                            tvJourneyEndloaction.setText(orderDetail.getContent().getEndAddress());
                        }
                    }
                    break;
                }
                // Index 3 skips the prefix 去 and its two spaces, so only the address is coloured:
                // the success colour on drop-off and the base colour otherwise.
                SpannableString spannableString = new SpannableString(descText);
                startLatLng = new NaviLatLng(currentSubOrder.getStartLat(), currentSubOrder.getStartLon());
                endLatLng = new NaviLatLng(currentSubOrder.getEndLat(), currentSubOrder.getEndLon());
                if (travelStatus == 2) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSuccess)), 3, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baseColor)), 3, descText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvJourneyDestination.setText(spannableString);
                // The confirm screen shows no phone number, and the other screens show its last
                // four digits.
                if (travelStatus == -1) {
                    tvReassignNumber.setText("");
                } else {
                    if (telephone.length() > 4) {
                        tvReassignNumber.setText("尾号" + telephone.substring(telephone.length() - 4));
                    } else {
                        tvReassignNumber.setText("尾号" + telephone);
                    }
                }
                calculateRoute();
                break;
            case 6:
            case 2:
            case 7:
            case 8:
                // Clears guijiOrderNo, posts checkDriverStatus on RxBus, and shows the order
                // without navigation. Status 6 is titled 行程结束 with real mileage and time, and the
                // others are titled 已取消 with the detail row hidden.
                SPUtils.getInstance().put("guijiOrderNo", "0", true);
                tvCenterTitle.setText(orderStatus == 6 ? "行程结束" : "已取消");
                RxBus.getInstance().post("checkDriverStatus");
                tvJourneyStartloaction.setText(orderDetail.getContent().getStartAddress());
                tvJourneyEndloaction.setText(orderDetail.getContent().getEndAddress());
                tvReassignNumber.setText("");
                llTop.setVisibility(View.GONE);
                llJourneyBottom.setVisibility(View.VISIBLE);
                if (orderStatus == 6) {
                    showTripSummary(orderDetail.getContent().getRealMileage(), orderDetail.getContent().getRealDrivingTime());
                } else {
                    llFlightDetail.setVisibility(View.GONE);
                }
                rlJourneyInformation.setVisibility(View.VISIBLE);
                bottomBtnContainer.setVisibility(View.GONE);
                imgCallPhone.setVisibility(View.INVISIBLE);
                tvJourneyStartloaction.setText(orderDetail.getContent().getStartAddress());
                tvJourneyEndloaction.setText(orderDetail.getContent().getEndAddress());
                startLatLng = new NaviLatLng(this.orderDetail.getContent().getStartLat(), this.orderDetail.getContent().getStartLon());
                endLatLng = new NaviLatLng(this.orderDetail.getContent().getEndLat(), this.orderDetail.getContent().getEndLon());
                // Start and end lists are rebuilt here so that the drawn route covers only the
                // whole order's start and end.
                startPoints.clear();
                endPoints.clear();
                startPoints.add(startLatLng);
                endPoints.add(endLatLng);
                navi.calculateDriveRoute(startPoints, endPoints, null, 0);
                // The order's stored mileage is removed and its start flag reset, because the trip
                // is over.
                if (SPUtils.getInstance().contains("driver_mile" + orderNo)) {
                    SPUtils.getInstance().remove("driver_mile" + orderNo);
                }
                SPUtils.getInstance().put("start_driver" + orderNo, false);
                break;
        }
        // The navigation area's bottom margin is 410 on pickup or drop-off, 150 on the confirm
        // screen, and 260 on the finished or cancelled screen.
        if (orderStatus == 4 && (travelStatus == 0 || travelStatus == 2)) {
            naviContainerParams.bottomMargin = 410;
            naviContainer.setLayoutParams(naviContainerParams);
        } else if (orderStatus == 4) {
            naviContainerParams.bottomMargin = 150;
            naviContainer.setLayoutParams(naviContainerParams);
        } else {
            naviContainerParams.bottomMargin = 260;
            naviContainer.setLayoutParams(naviContainerParams);
        }
        // Keeps the screen on, shows the traffic bar, navigation panel and zoom controls, centres
        // the map point and zooms to level 16. This happens only on pickup or drop-off of an
        // active order with the built-in navigator.
        if (orderStatus == 4 && (travelStatus == 0 || travelStatus == 2) && isBuiltInNavi()) {
            if (navi != null && navi.getNaviSetting() != null)
                navi.getNaviSetting().setScreenAlwaysBright(true);
            myTrafficBar.setVisibility(View.VISIBLE);
            llNaviInfo.setVisibility(View.VISIBLE);
            llNaviControl.setVisibility(View.VISIBLE);
            mRouteMapView.getMap().setPointToCenter(mRouteMapView.getWidth() / 2, mRouteMapView.getHeight() / 2);
            mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        } else {
            // Otherwise it lets the screen sleep, stops navigation, clears camera markers and
            // hides every navigation view.
            if (navi != null && navi.getNaviSetting() != null)
                navi.getNaviSetting().setScreenAlwaysBright(false);
            navi.stopNavi();
            cameraHelper.clearMarkers();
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
    }

    /**
     * Uploads the move from the current travelStatus to travelStatusSwitch for the given
     * sub-order. It then resets that sub-order's start flag and mileage. The result arrives in
     * onOrderStatusUpdated.
     */
    private void updateTripStatus(int travelStatusSwitch, final SubOrderBean bean) {
        ClickUtils.uploadJourneyStatus(this, false, false, orderNo, orderType, presenter, pinCheSeqMap, bean.getOrderNo(), travelStatus, travelStatusSwitch, orderDetail);
        SPUtils.getInstance().put("start_driver" + bean.getOrderNo(), false);
        SPUtils.getInstance().put("driver_mile" + bean.getOrderNo(), 0L);
    }

    @Override
    public void showOrderDetail(OrderDetailResBody orderDetailResBody, String serviceTime) {
        showLoading(false);
        // The server time is used when it parses as a long, and the device time is used otherwise.
        if (EmptyUtils.isNotEmpty(serviceTime)) {
            try {
                lastLocateTime = Long.parseLong(serviceTime);
            } catch (Exception e) {
                lastLocateTime = System.currentTimeMillis();
            }
        } else {
            lastLocateTime = System.currentTimeMillis();
        }
        this.orderDetail = orderDetailResBody;
        // fillUi runs before checkArrivalPayment, so the payment check sees the newly chosen
        // currentSubOrder. A failed response leaves the screen.
        if (this.orderDetail.isSuccess()) {
            fillUi(this.orderDetail);
            checkArrivalPayment();
        } else {
            LogUtils.d(this.orderDetail.getMsg());
            ToastUtils2.showShort("订单行程已经更新!");
            onBackPressed();
        }

    }

    /**
     * Shows the amount due. In last-drop-off mode (b true), OK moves on to the arrival
     * confirmation. Otherwise OK uploads status 3 at once. Cancel resumes navigation in both
     * modes.
     */
    private void showPaymentDialog(SubOrderBean order, boolean b) {
        View shareCodeView = LayoutInflater.from(this).inflate(R.layout.dialog_payment, null);
        TextView tvPrice = shareCodeView.findViewById(R.id.tv_price);
        TextView tvCancel = shareCodeView.findViewById(R.id.tv_dialog_edit_journey_cancle);
        TextView tvOk = shareCodeView.findViewById(R.id.ok);
        tvPrice.setText(order.getShouldPayPrice() + "元");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(shareCodeView, false);
        MaterialDialog dialog = builder.build();
        tvOk.setOnClickListener(v -> {
            if (b) {
                dialog.dismiss();
                showArrivalDialog(order);
            } else {
                updateTripStatus(3, order);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            navi.resumeNavi();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Confirming uploads status 3 for the sub-order and also resets the whole order's start flag
     * and mileage. Cancelling resumes navigation.
     */
    private void showArrivalDialog(SubOrderBean order) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("行程确认");
        builder.content("已送达乘客，是否结束本次行程");
        builder.positiveText(R.string.button_ok);
        builder.negativeText(R.string.cancel);
        builder.onPositive((dialog, which) -> {
            updateTripStatus(3, order);
            SPUtils.getInstance().put("start_driver" + orderNo, false);
            SPUtils.getInstance().put("driver_mile" + orderNo, 0L);
        });
        builder.onNegative((dialog, which) -> navi.resumeNavi());
        builder.show();
    }

    private void showShortfallDialog(double diff) {
        View shareCodeView = LayoutInflater.from(this).inflate(R.layout.dialog_shortfall, null);
        TextView tvPrice = shareCodeView.findViewById(R.id.tv_price_shortfall);
        TextView tvCancel = shareCodeView.findViewById(R.id.tv_dialog_edit_journey_cancle);
        // The red span runs from just after 差 up to the comma. Example: diff 12.5 gives
        // 乘客需补差12.5元,… with 12.5元 in red.
        String str = "乘客需补差" + diff + "元,请提醒乘客进行支付";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), str.indexOf("差") + 1, str.indexOf(","), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableString);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(shareCodeView, false);
        MaterialDialog dialog = builder.build();
        // Only the cancel view has a listener. It clears arrivalPending so the next detail load
        // does not show this dialog again.
        tvCancel.setOnClickListener(v -> {
            arrivalPending = false;
            navi.resumeNavi();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onPinCheSeqUpdated(NoContentResBody result) {
        // After a successful sequence upload, the status is uploaded with the same sequence map.
        // Confirm and pickup map to target 0, and drop-off maps to target 2.
        if (result.isSuccess()) {
            routeCalculating = false;
            int switchTravelStatus = 0;
            if (travelStatus == -1) {
                switchTravelStatus = 0;
            } else if (travelStatus == 0) {
                switchTravelStatus = 0;
            } else if (travelStatus == 2) {
                switchTravelStatus = 2;
            }
            ClickUtils.uploadJourneyStatus(this, false, true, orderNo, orderType, presenter, pinCheSeqMap, currentSubOrder.getOrderNo(), travelStatus, switchTravelStatus, orderDetail);
        } else {
            ToastUtils2.showShort(result.getMsg());
        }
    }

    @Override
    public void onOnOffSuccess(OnOrOffResBean result) {
        // Stores the service flag for code 200. When the flag is not 2 it also stores the serving
        // order number as cutDownOrderNo, which onOrderStatusUpdated compares against.
        if (result.getCode().equals("200")) {
            SPUtils.getInstance().put("loginOutType", result.getData().getServiceFlag() + "", true);
            if (result.getData().getServiceFlag() != 2) {
                SPUtils.getInstance().put("cutDownOrderNo", result.getData().getServiceOrderNo(), true);
                LogUtils.e("--正在服务的订单号" + result.getData().getServiceOrderNo());
            }
        }
    }

    @Override
    public void onOnOffFailed() {

    }

    /**
     * 按所选乘客调整接送顺序并重新算路
     */
    class PinCheRouteClickListener implements View.OnClickListener {
        /**
         * Pickup chosen to go first, or null when a drop-off was chosen.
         */
        SubOrderBean startOrder;
        /**
         * Drop-off chosen to go first, or null when a pickup was chosen.
         */
        SubOrderBean endOrder;

        public PinCheRouteClickListener(SubOrderBean startOrder, SubOrderBean endOrder) {
            this.startOrder = startOrder;
            this.endOrder = endOrder;
        }

        /**
         * Moves the chosen passenger to the front of its list and keeps the others in their
         * existing order. Example: pickups A, B, C with C chosen become C, A, B with sequences
         * 1–3, and drop-offs stay as they were. It then rewrites orderDetail's lists, makes the
         * new first pickup current, and reroutes through every via point to the last drop-off.
         */
        @Override
        public void onClick(View view) {
            showLoading(true);
            reorderPending = true;
            List<SubOrderBean> startSubOrderList = new ArrayList<>();
            List<SubOrderBean> endSubOrderList = new ArrayList<>();
            if (startOrder != null) {
                startSubOrderList.add(startOrder);
                for (SubOrderBean order : orderDetail.getContent().getSubOrderList()) {
                    if (!order.getOrderNo().equals(startOrder.getOrderNo())) {
                        startSubOrderList.add(order);
                    }
                }
                endSubOrderList.addAll(orderDetail.getContent().getEndSubOrderList());
            }
            if (endOrder != null) {
                endSubOrderList.add(endOrder);
                for (SubOrderBean order : orderDetail.getContent().getEndSubOrderList()) {
                    if (!order.getOrderNo().equals(endOrder.getOrderNo())) {
                        endSubOrderList.add(order);
                    }
                }
                startSubOrderList.addAll(orderDetail.getContent().getSubOrderList());
            }
            // The sequence map and via points are rebuilt from scratch, with plain 1-based
            // positions that replace any stored numbers.
            pinCheSeqMap.clear();
            viaPoints.clear();
            for (int i = 0; i < startSubOrderList.size(); i++) {
                SubOrderBean subOrderBean = startSubOrderList.get(i);
                if (subOrderBean != null) {
                    viaPoints.add(new NaviLatLng(subOrderBean.getStartLat(), subOrderBean.getStartLon()));
                    PinCheUpdateSeqSubBean pinCheBean = new PinCheUpdateSeqSubBean();
                    pinCheBean.orderNo = subOrderBean.getOrderNo();
                    pinCheBean.startPassengerSeq = (i + 1);
                    pinCheSeqMap.put(pinCheBean.orderNo, pinCheBean);
                }
            }
            for (int i = 0; i < endSubOrderList.size(); i++) {
                SubOrderBean subOrderBean = endSubOrderList.get(i);
                if (subOrderBean != null) {
                    viaPoints.add(new NaviLatLng(subOrderBean.getEndLat(), subOrderBean.getEndLon()));
                    if (pinCheSeqMap.containsKey(subOrderBean.getOrderNo())) {
                        pinCheSeqMap.get(subOrderBean.getOrderNo()).endPassengerSeq = (i + 1);
                    }
                }
            }
            // Written back into orderDetail so that way-point markers and later uploads use the
            // new order until the next detail load.
            orderDetail.getContent().setSubOrderList(startSubOrderList);
            orderDetail.getContent().setEndSubOrderList(endSubOrderList);
            currentSubOrder = orderDetail.getContent().getSubOrderList().get(0);
            endPoints.clear();
            List<SubOrderBean> subOrderList = orderDetail.getContent().getEndSubOrderList();
            if (subOrderList != null && subOrderList.size() > 0) {
                SubOrderBean bean = subOrderList.get(subOrderList.size() - 1);
                endPoints.add(new NaviLatLng(bean.getEndLat(), bean.getEndLon()));
            }
            navi.calculateDriveRoute(startPoints, endPoints, viaPoints, 0);
        }
    }

    /**
     * Pickup markers (type 0) show the start address and a 先接ta button. Drop-off markers (type 1)
     * show the end address and a 先送ta button. Each button reorders through
     * PinCheRouteClickListener.
     */
    public void fillMarkerInfo(View view, MarkerObjBean bean) {
        TextView textView = view.findViewById(R.id.info_txt);
        Button calcRouteButton = view.findViewById(R.id.bt_calculate_route);
        if (bean.getMarkerType() == 0) {
            calcRouteButton.setText("先接ta");
            textView.setText(bean.getSubOrderBean().getStartAddress());
            calcRouteButton.setOnClickListener(new PinCheRouteClickListener(bean.getSubOrderBean(), null));
        } else if (bean.getMarkerType() == 1) {
            calcRouteButton.setText("先送ta");
            textView.setText(bean.getSubOrderBean().getEndAddress());
            calcRouteButton.setOnClickListener(new PinCheRouteClickListener(null, bean.getSubOrderBean()));
        }
    }

    /**
     * Draws the turn arrow for the current step only when the step number changed since the last
     * drawn arrow. Any Throwable while reading or drawing is printed and ignored.
     */
    public void updateNextArrow(NaviInfo naviInfo) {
        try {
            if (lastArrowStep == naviInfo.getCurStep()) {
                return;
            }
            List<NaviLatLng> arrowPoints = routeOverLay.getArrowPoints(naviInfo.getCurStep());
            if (routeOverLay != null && arrowPoints != null && arrowPoints.size() > 0) {
                routeOverLay.drawArrow(arrowPoints);
                lastArrowStep = naviInfo.getCurStep();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
