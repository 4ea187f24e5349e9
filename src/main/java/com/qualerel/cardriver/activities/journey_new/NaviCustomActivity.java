/*
 * Runs a map screen that switches between a route overview and a simulated turn-by-turn drive over
 * a fixed start, end and five waypoints. onCreate binds the views, prepares the map and the
 * navigation singleton, and registers the activity as its listener; onInitNaviSuccess makes the
 * first calculateRoute call, and the two mode buttons later flip the shared navigating flag,
 * reapply the UI through applyNavigationMode and recalculate. onCalculateRouteSuccess draws the
 * route, then either zooms to fit it or starts emulator navigation. The position, guidance panel,
 * cross, lane and camera callbacks do their work only while navigating is true. Touching the map
 * or pressing a zoom button pauses camera following, and a five-second timer turns it back on.
 */
package com.qualerel.cardriver.activities.journey_new;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.ae.gmap.gloverlay.AVectorCrossAttr;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.journey_new.view.CameraOverlayManager;
import com.qualerel.cardriver.activities.journey_new.view.CarOverlay;
import com.qualerel.cardriver.activities.journey_new.view.DriveWayLinear;
import com.qualerel.cardriver.activities.journey_new.view.NextTurnTipView;
import com.qualerel.cardriver.activities.journey_new.view.TrafficProgressBar;
import com.qualerel.cardriver.activities.journey_new.view.ZoomInIntersectionView;
import com.qualerel.cardriver.push.navi.NaviErrorMapper;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.CoordinateUtils;
import com.qualerel.cardriver.tools.utils.DimenUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// AMapNaviViewListener 使用自定义view的方式，需要实现该接口处理 view事件
public class NaviCustomActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Map host view; its onCreate, onPause, onResume and onDestroy calls are forwarded from the
     * matching activity lifecycle methods.
     */
    protected TextureMapView mapView;
    /**
     * Car overlay placed by start(...) on each location update; its follow-camera flag is switched
     * off by manual map interaction and back on by scheduleCameraReset.
     */
    CarOverlay mapController;

    //polyline
    RouteOverLay routeOverlay;

    /**
     * Navigation singleton from AMapNavi.getInstance, shared with the SDK; it is stopped and
     * destroyed in onDestroy.
     */
    protected AMapNavi aMapNavi;

    /**
     * Step index whose turn arrow was last drawn; because it starts at 0, the first arrow is drawn
     * once the current step differs from 0.
     */
    private int currentStep;
    /**
     * The one 3D cross overlay on the map: showModeCross replaces it, hideModeCross only hides it,
     * and onDestroy removes it.
     */
    private CrossOverlay modeCrossOverlay;


    /**
     * The view fields from here on are filled by bindViews, which onCreate calls before
     * bindClickListeners and applyNavigationMode use them.
     */
    private TrafficProgressBar trafficProgressBar;
    private DriveWayLinear driveWayLinear;
    private ZoomInIntersectionView zoomInIntersectionView;
    private CameraOverlayManager cameraInfoHelper;
    private TextView stepDistanceText;
    private TextView nextRoadNameText;
    private NextTurnTipView nextTurnTipView;
    private TextView stepDistanceUnitText;
    private TextView remainDistanceText;
    private TextView estimatedTimeText;
    private TextView overviewButton;
    private TextView navigateButton;
    private RelativeLayout infoPanel;
    private LinearLayout controlPanel;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;

    /**
     * Fixed route ends; startPoint is also where the car marker is placed and the starting point
     * for the initial bearing when navigation begins.
     */
    protected NaviLatLng endPoint = new NaviLatLng(40.997713, 117.929621);
    protected NaviLatLng startPoint = new NaviLatLng(39.981534, 116.490429);

    /**
     * Single-point lists, because calculateDriveRoute takes lists of start and end points;
     * onCreate adds one point to each.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    /**
     * Filled in onCreate in the order 1, 4, 2, 3, 5; calculateDriveRoute receives that list order,
     * not the numbering.
     */
    protected List<NaviLatLng> wayPoints = new ArrayList<NaviLatLng>();
    NaviLatLng wayPoint1 = new NaviLatLng(39.993266, 116.473193);
    NaviLatLng wayPoint4 = new NaviLatLng(39.917337, 116.397056);
    NaviLatLng wayPoint2 = new NaviLatLng(39.904556, 116.427231);
    NaviLatLng wayPoint3 = new NaviLatLng(39.773801, 116.368984);
    NaviLatLng wayPoint5 = new NaviLatLng(40.041986, 116.414496);

    /**
     * Mode flag shared by every callback: false is overview, true is simulated navigation; only
     * the two mode buttons change it.
     */
    private boolean navigating = false;

    /**
     * Pending camera-reset timers; each call to scheduleCameraReset disposes every entry before
     * adding a new one, and no entry is ever removed from the list.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Order matters here: views are bound before listeners and applyNavigationMode touch them, and
     * mapView.onCreate receives the saved state before getMap is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_custom);

        bindViews();

        bindClickListeners();
        Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Object>) o -> {
                }).isDisposed();

        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);

        cameraInfoHelper = new CameraOverlayManager(this);
        mapController = new CarOverlay(this, mapView);

        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        aMapNavi.addAMapNaviListener(this);
        // Spoken guidance is left to the SDK's built-in voice, which is why the text callbacks
        // below stay empty.
        aMapNavi.setUseInnerVoice(true);
        // Speed used by the emulated drive that onCalculateRouteSuccess starts with
        // NaviType.EMULATOR.
        aMapNavi.setEmulatorNaviSpeed(75);

        wayPoints.add(wayPoint1);
        wayPoints.add(wayPoint4);
        wayPoints.add(wayPoint2);
        wayPoints.add(wayPoint3);
        wayPoints.add(wayPoint5);

        startPoints.add(startPoint);
        endPoints.add(endPoint);


        // navigating is still false, so this applies overview mode: loading is shown, any
        // navigation is stopped and the guidance panels are hidden.
        applyNavigationMode(navigating);



    }

    /**
     * Navigation is released first, then each overlay the activity created, and mapView.onDestroy
     * comes last so the overlays are removed while their map still exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared singleton is stopped before it is destroyed.
        aMapNavi.stopNavi();
        aMapNavi.destroy();

        if (mapController != null) {
            mapController.release();
        }

        if (routeOverlay != null) {

            routeOverlay.removeFromMap();
            routeOverlay.destroy();
        }

        if (zoomInIntersectionView != null) {

            zoomInIntersectionView.recycleBitmap();
        }

        if (modeCrossOverlay != null) {
            modeCrossOverlay.remove();
        }

        if (cameraInfoHelper != null) {
            cameraInfoHelper.release();
        }

        if (mapView != null) {

            mapView.onDestroy();
        }

    }

    @Override
    public void onInitNaviFailure() {
        LogUtils.e("init navi Failed");

    }

    /**
     * This SDK callback triggers the first route request; after that, the mode buttons call
     * calculateRoute directly.
     */
    @Override
    public void onInitNaviSuccess() {

        calculateRoute();

    }

    /**
     * Requests a driving route from the fixed points; the result arrives through
     * onCalculateRouteSuccess or one of the onCalculateRouteFailure overloads.
     */
    private void calculateRoute() {
        //路径计算策略
        int strategy = 0;
        try {
            // Only the first strategy flag is set; if the conversion throws, strategy stays 0 and
            // the request still goes ahead.
            strategy = aMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }

    /**
     * Failure overload that receives an error code: it logs the code with its mapped message and
     * clears the loading indicator set by applyNavigationMode.
     */
    @Override
    public void onCalculateRouteFailure(int i) {


        LogUtils.e("路线计算失败：" + "错误码=" + i + ",Error Message= " + NaviErrorMapper.errorMessage(i) +
                "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        showLoading(false);

    }

    /**
     * Draws the calculated path and then acts on the mode: overview fits the camera to the route,
     * navigation places the car and starts emulated driving, which then feeds onLocationChange and
     * onNaviInfoUpdate.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        AMapNaviPath path = aMapNavi.getNaviPath();
        if (path != null) {
            if (routeOverlay == null) {

                //The route is confirmed only when the route is successfully calculated.
                // The UI is normally handled by adding routes.
                routeOverlay = new RouteOverLay(mapView.getMap(), path, this);
                if (navigating) {
                    // In navigation mode the overlay gets one bitmap per traffic level, loaded
                    // from raw resource ids, so the route line is textured by congestion.
                    BitmapDescriptor smoothBitmapDescriptor = BitmapDescriptorFactory.fromResource(2131230874);
                    BitmapDescriptor unknownBitmapDescriptor = BitmapDescriptorFactory.fromResource(2131230875);
                    BitmapDescriptor slowBitmapDescriptor = BitmapDescriptorFactory.fromResource(2131230876);
                    BitmapDescriptor jamBitmJamBitmapDescriptorap = BitmapDescriptorFactory.fromResource(2131230872);
                    BitmapDescriptor veryJamBitmapDescriptor = BitmapDescriptorFactory.fromResource(2131230873);
                    RouteOverlayOptions options = new RouteOverlayOptions();
                    options.setSmoothTraffic(smoothBitmapDescriptor.getBitmap());
                    options.setUnknownTraffic(unknownBitmapDescriptor.getBitmap());
                    options.setSlowTraffic(slowBitmapDescriptor.getBitmap());
                    options.setJamTraffic(jamBitmJamBitmapDescriptorap.getBitmap());
                    options.setVeryJamTraffic(veryJamBitmapDescriptor.getBitmap());
                    routeOverlay.setRouteOverlayOptions(options);

                    routeOverlay.setTrafficLightsVisible(true);
                } else {

                    routeOverlay.setTrafficLightsVisible(false);
                }

            }

            // Runs on every success, so a recalculation after a mode switch replaces the path on
            // the existing overlay instead of adding a second one.
            if (routeOverlay != null) {

                routeOverlay.setAMapNaviPath(path);
                routeOverlay.addToMap();

            }


            if (navigating) {
                // The initial heading is taken from startPoint toward the path's second
                // coordinate, so the path must have at least two points.
                float bearing = CoordinateUtils.bearingBetween(startPoint, path.getCoordList().get(1));

                if (startPoint != null) {
                    // Old markers are cleared, the car is started at startPoint with that heading,
                    // and setPosition is then called with the path's end point.
                    mapController.removeMarkers();
                    mapController.start(mapView.getMap(), new LatLng(startPoint.getLatitude(), startPoint.getLongitude()), bearing);
                    if (path.getEndPoint() != null) {

                        LatLng endPos = new LatLng(path.getEndPoint().getLatitude(), path.getEndPoint().getLongitude());
                        mapController.setPosition(endPos);
                    }

                }

            }
        }

        // Overview fits the whole route on screen; navigation starts the emulated drive.
        if (!navigating) {

            routeOverlay.zoomToSpan();

        } else {
            //通过startNavi(int type);开启导航,参数为模拟或者真实导航类型
            aMapNavi.startNavi(NaviType.EMULATOR);
        }
        // Loading is cleared in both modes once the route is handled.
        showLoading(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 导航界面暂停时一定要调用这个接口
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // 导航界面重新显示时一定要调用这个接口
        mapView.onResume();
    }


    /**
     * The map touch listener is set again each time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();

        mapView.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                // Only ACTION_DOWN counts, so a drag schedules one reset instead of one per move
                // event; touches in overview mode leave following unchanged.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (navigating) {

                        mapController.setFollowCamera(false);
                        scheduleCameraReset();
                    }


                }
            }
        });
    }

    private void bindViews() {
        mapView = findViewById(R.id.map);
        trafficProgressBar = findViewById(R.id.traffic_progress_bar);
        driveWayLinear = findViewById(R.id.drive_way_view);
        zoomInIntersectionView = findViewById(R.id.zoom_in_intersection_view);
        stepDistanceText = findViewById(R.id.step_distance_text);
        nextRoadNameText = findViewById(R.id.next_road_name_text);
        nextTurnTipView = findViewById(R.id.next_turn_tip_view);
        stepDistanceUnitText = findViewById(R.id.step_distance_unit_text);
        remainDistanceText = findViewById(R.id.remain_distance_text);
        estimatedTimeText = findViewById(R.id.estimated_time_text);
        overviewButton = findViewById(R.id.overview_button);
        navigateButton = findViewById(R.id.navigate_button);
        infoPanel = findViewById(R.id.info_panel);
        controlPanel = findViewById(R.id.control_panel);
        zoomInButton = findViewById(R.id.zoom_in_btn);
        zoomOutButton = findViewById(R.id.zoom_out_btn);
    }

    /**
     * Both mode buttons follow the same sequence: set the flag, reapply the UI, then recalculate
     * so onCalculateRouteSuccess redraws for the new mode.
     */
    private void bindClickListeners() {
        overviewButton.setOnClickListener(v -> {

            navigating = false;

            applyNavigationMode(navigating);

            calculateRoute();

        });

        navigateButton.setOnClickListener(v -> {

            navigating = true;

            applyNavigationMode(navigating);

            calculateRoute();
        });

        // The zoom buttons sit in the control panel, which is visible only in navigation mode;
        // following is switched off before the camera moves and turned back on by the reset timer.
        zoomInButton.setOnClickListener(v -> {
            // Zoom in the map
            mapController.setFollowCamera(false);
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomIn());


            scheduleCameraReset();
        });

        zoomOutButton.setOnClickListener(v -> {
            // Zoom out the map
            mapController.setFollowCamera(false);
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomOut());

            scheduleCameraReset();
        });
    }

    // Resumes camera following 5 seconds after the last manual map interaction
    private void scheduleCameraReset() {


        // Disposing every earlier timer makes only the latest interaction count: touches at 0 s
        // and 3 s resume following at 8 s, not 5 s.
        if (!disposables.isEmpty()) {

            for (Disposable disposable : disposables) {

                disposable.dispose();
            }
        }


        // bindUntilEvent ends the timer if the activity is destroyed first, and observeOn delivers
        // the result on the main thread, where the overlay is changed.
        Disposable disposable = Observable.timer(5L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) aLong -> {

                    mapController.setFollowCamera(true);
                });

        // Kept so the next call can cancel it.
        disposables.add(disposable);

    }

    /**
     * The parameter shadows the field of the same name; every caller passes the field.
     */
    private void applyNavigationMode(boolean navigating) {
        // Loading is shown on every mode switch and is cleared when route calculation succeeds or fails.
        showLoading(true);
        if (navigating) {
            // Navigation mode
            if (aMapNavi != null && aMapNavi.getNaviSetting() != null) {
                // Keeps the screen on only while navigating; the overview branch turns this off
                // again.
                aMapNavi.getNaviSetting().setScreenAlwaysBright(true);
            }
            trafficProgressBar.setVisibility(View.VISIBLE);
            infoPanel.setVisibility(View.VISIBLE);
            controlPanel.setVisibility(View.VISIBLE);
            // This branch runs only from the navigate button, after layout, so the map view's
            // width and height are already measured.
            mapView.getMap().setPointToCenter(mapView.getWidth() / 2, mapView.getHeight() / 2);
            // 设置地图的缩放比例大小
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));

        } else {
            // Overview mode
            // 非导航模式下，设置息屏
            if (aMapNavi != null && aMapNavi.getNaviSetting() != null) {
                aMapNavi.getNaviSetting().setScreenAlwaysBright(false);
            }
            // Stopping navigation ends the emulated drive, so position and guidance updates stop;
            // camera markers are cleared as well.
            aMapNavi.stopNavi();

            cameraInfoHelper.clearMarkers();
            // Hide navigation related UI components
            infoPanel.setVisibility(View.GONE);
            controlPanel.setVisibility(View.GONE);
            trafficProgressBar.setVisibility(View.GONE);
            // Lane and cross views are shown by callbacks during navigation, so they are hidden
            // here when returning to overview.
            if (driveWayLinear.getVisibility() == View.VISIBLE) {
                driveWayLinear.setVisibility(View.GONE);
            }
            if (zoomInIntersectionView.getVisibility() == View.VISIBLE) {
                zoomInIntersectionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each location update restarts the car overlay at the new coordinate and heading; in overview
     * mode updates are ignored.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        //simulate movement of the marker on the map

        if (!navigating) {

            return;
        }
        if (mapController != null && location != null) {

            mapController.start(mapView.getMap(), new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude()), location.getBearing());

        }

    }

    /**
     * Arrival at the destination and at waypoints is only logged.
     */
    @Override
    public void onArriveDestination() {
        String text = "到达目的地：";
        LogUtils.d(text);
    }

    @Override
    public void onArrivedWayPoint(int i) {

        String text = "到达途径点：" + i;
        LogUtils.d(text);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * Failure overload that receives a result object: it only clears the loading indicator.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        showLoading(false);
    }

    /**
     * Main guidance update: it refreshes the traffic bar, turn icon, next road, step distance,
     * remaining distance and time, then the turn arrow.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo info) {

        if (!navigating) {

            return;
        }


        // The full path length and the remaining distance let the traffic bar show progress along
        // the route.
        int length = (aMapNavi.getNaviPath()).getAllLength();

        List<AMapTrafficStatus> trafficStatuses = aMapNavi.getTrafficStatuses(0, 0);

        trafficProgressBar.updateTraffic(length, info.getPathRetainDistance(), trafficStatuses);
        nextTurnTipView.setIconType(info.getIconType());
        nextRoadNameText.setText(info.getNextRoadName());
        // formatDistance returns a pair: first is the number text and second is the unit, written
        // to separate views here and joined for the remaining distance.
        stepDistanceText.setText(CoordinateUtils.formatDistance(info.getCurStepRetainDistance()).first);
        stepDistanceUnitText.setText(CoordinateUtils.formatDistance(info.getCurStepRetainDistance()).second);
        remainDistanceText.setText("剩余" + CoordinateUtils.formatDistance(info.getPathRetainDistance()).first + CoordinateUtils.formatDistance(info.getPathRetainDistance()).second);
        estimatedTimeText.setText("预计" + ClickUtils.formatDuration(info.getPathRetainTime()));


        // The arrow is redrawn only when the current step changes.
        drawTurnArrow(info);
    }


    /**
     * Deprecated info callback, superseded by onNaviInfoUpdate above.
     */
    @Deprecated
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {
    }

    /**
     * Traffic-facility, parallel-road, text, GPS, reroute, service-area and traffic-status
     * callbacks below do nothing.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] arg0) {

    }

    @Override
    public void notifyParallelRoad(int arg0) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGpsOpenStatus(boolean arg0) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData arg0) {
    }

    @Override
    public void onPlayRing(int arg0) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {

    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    /**
     * Shows the enlarged bitmap of the coming intersection; hideCross hides it again, and both are
     * ignored in overview mode.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

        if (!navigating) {

            return;
        }
        zoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
        zoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCross() {

        if (!navigating) {

            return;
        }

        zoomInIntersectionView.setVisibility(View.GONE);
    }

    /**
     * The array overload is ignored; lanes are drawn only through the single-info overload below.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] infos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        //展示车道信息，在此，我们将车道信息View设置为可见状态
        if (!navigating) {

            return;
        }
        driveWayLinear.setVisibility(View.VISIBLE);
        driveWayLinear.setLaneInfo(aMapLaneInfo);
    }

    /**
     * Lanes are cleared but the view stays visible; it is hidden only when switching to overview.
     */
    @Override
    public void hideLaneInfo() {
        //结束车道信息的展示

        if (!navigating) {

            return;
        }
        driveWayLinear.clearLanes();
    }

    /**
     * Draws a 3D intersection overlay from the model data. Where an attribute is assigned twice,
     * the later value is the one passed to the overlay.
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

        if (!navigating) {

            return;
        }
        try {
            AVectorCrossAttr param = new AVectorCrossAttr();
            // The drawing area spans the full screen width, from 50 dp to 300 dp below the top.
            param.stAreaRect = new Rect(0, DimenUtils.dp2px(getApplicationContext(), 50), DimenUtils.getScreenWidth(getApplicationContext()), DimenUtils.dp2px(getApplicationContext(), 300));
            param.stAreaColor = Color.argb(217, 95, 95, 95);
            param.fArrowBorderWidth = DimenUtils.dp2px(getApplicationContext(), 22);
            param.stArrowBorderColor = Color.argb(0, 0, 50, 20);
            param.fArrowLineWidth = DimenUtils.dp2px(getApplicationContext(), 18);
            param.stArrowLineColor = Color.argb(0xFF, 0xFF, 0xFD, 65);
            param.dayMode = false;

            param.fArrowLineWidth = 18;
            param.stArrowLineColor = Color.argb(0xFF, 0xFF, 0xFD, 65);
            param.dayMode = true;

            // The arrow texture is read from assets, and any previous overlay is removed first so
            // only one cross overlay exists.
            InputStream is = getResources().getAssets().open("vector3d_arrow_in.png");

            if (modeCrossOverlay != null) {
                modeCrossOverlay.remove();
            }

            modeCrossOverlay = mapView.getMap().addCrossOverlay(new CrossOverlayOptions()
                    .setAttribute(param).setRes(BitmapFactory.decodeStream(is)));
            modeCrossOverlay.setData(aMapModelCross.getPicBuf1());
            modeCrossOverlay.setVisible(true);
            is.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideModeCross() {
        //结束3D实景图展示，恢复为一般导航界面

        if (!navigating) {

            return;
        }

        // The overlay is only hidden here. It is removed when the next one is shown or in onDestroy.
        if (modeCrossOverlay != null) {
            modeCrossOverlay.setVisible(false);
        }
    }

    /**
     * Speed-camera markers are passed to CameraOverlayManager on the map; applyNavigationMode
     * clears them in overview mode.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        if (!navigating) {

            return;
        }

        if (cameraInfoHelper != null) {

            cameraInfoHelper.updateCameras(mapView.getMap(), aMapNaviCameraInfos);
        }

    }

    /**
     * Draws the maneuver arrow for the current step; currentStep advances only when arrow points
     * were found and drawn, so a step without points is retried on the next update.
     */
    public void drawTurnArrow(NaviInfo naviInfo) {
        try {
            if (currentStep != naviInfo.getCurStep()) {
                List<NaviLatLng> points = routeOverlay.getArrowPoints(naviInfo.getCurStep());
                if (routeOverlay != null && points != null && points.size() > 0) {
                    routeOverlay.drawArrow(points);
                    currentStep = naviInfo.getCurStep();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * View-loaded notice, only logged.
     */
    @Override
    public void onNaviViewLoaded() {
        LogUtils.d("导航页面加载成功,请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    /**
     * View callbacks from here to the end do nothing, except onNaviCancel and onNaviBackClick.
     */
    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    /**
     * Cancelling finishes the activity, which leads to the cleanup in onDestroy.
     */
    @Override
    public void onNaviCancel() {

        finish();

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    /**
     * Returns false for every back click.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }


    @Override
    public void onMapTypeChanged(int i) {

    }

    /**
     * Interval camera pairs are not drawn; only point cameras reach the map, through
     * updateCameraInfo.
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
