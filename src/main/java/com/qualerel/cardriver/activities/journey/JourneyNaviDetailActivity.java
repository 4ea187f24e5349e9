package com.qualerel.cardriver.activities.journey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.BaseAmapActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.tools.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import lib.core.track.Analytics;

/**
 * Turn-by-turn driving navigation screen built on the AMap navigation SDK. onCreate reads the
 * destination and start coordinates from the Intent and registers this activity as the navigation
 * listener; the SDK then calls onInitNaviSuccess, which plans the route, and on success
 * onCalculateRouteSuccess starts guidance. While guidance runs, onNaviInfoUpdate writes the
 * remaining distance and time into the header, and showCross and hideCross toggle the junction
 * close-up image. The system back key, the exit button and the map's own back button all open a
 * confirm dialog whose positive action stops navigation and sets RESULT_OK.
 */
public class JourneyNaviDetailActivity extends BaseAmapActivity {
    TextView tvJourneySurplusDistance;
    TextView tvJourneySurpluseTime;
    Button btnExitNavi;
    AMapNaviView mAMapNaviView;
    private AMapLocationClient locationClient = null;

    private AMapNavi naviManager;

    /**
     * Each list holds a single point, added in onCreate and cleared when the user confirms
     * leaving.
     */
    private List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> wayPoints;
    private Analytics tracker;
    private NaviLatLng startPoint;
    private NaviLatLng endPoint;

    private ZoomInIntersectionView intersectionView;

    /**
     * 路径规划
     */
    private void calculateRoute() {
        // 参数依次为：起点列表、终点列表、途经点列表、路径计算策略
        naviManager.calculateDriveRoute(startPoints, endPoints, wayPoints, 0);
    }

    @Override
    public void hideCross() {
        super.hideCross();
        // INVISIBLE keeps the junction image's space in the layout while it is not shown.
        intersectionView.setVisibility(View.INVISIBLE);
    }

    /**
     * 到达目的地回调
     */
    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
    }

    @Override
    public void onBackPressed() {
        // The screen is not closed directly; the user must confirm, and choosing to continue only
        // closes the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.cancel_journey);
        builder.positiveText(R.string.confirm_to_cancel);
        builder.negativeText(R.string.continue_to_navi);
        // Navigation is stopped before the navigator is destroyed, and the result is set before
        // onNaviCancel runs.
        builder.onPositive((dialog, which) -> {
            tracker.trackEvent(this, "onClick", "退出导航页面");
            naviManager.stopNavi();
            naviManager.destroy();
            startPoints.clear();
            endPoints.clear();
            setResult(RESULT_OK, new Intent());
            onNaviCancel();
        });
        builder.show();
    }

    /**
     * 路线规划成功，开始导航
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // Route planning has succeeded at this point, so guidance starts right away along the
        // calculated route.
        naviManager.startNavi(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_navi);
        ButterKnife.bind(this);
        pageName = "导航页面";
        tracker = Analytics.getInstance(this);
        tracker.trackPage(pageName);
        wayPoints = new ArrayList<NaviLatLng>();
        Intent intent = getIntent();


        // The map view needs the activity's lifecycle, so onCreate, onResume, onPause and
        // onDestroy are each forwarded to it.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        intersectionView = (ZoomInIntersectionView) findViewById(R.id.image_intersection);

        AMapNaviViewOptions mAMapNaviViewOptions = new AMapNaviViewOptions();
        mAMapNaviViewOptions.setTilt(0);// 地图不倾斜
        mAMapNaviView.setViewOptions(mAMapNaviViewOptions);

        // Uses the application context so the shared navigator instance does not hold on to this
        // activity.
        naviManager = AMapNavi.getInstance(getApplicationContext());
        naviManager.addAMapNaviListener(this);
        naviManager.setUseInnerVoice(true);//使用导航自带的语音播报

        // Missing extras default to 0, giving a point at latitude 0, longitude 0.
        endPoint = new NaviLatLng(intent.getDoubleExtra("nav_lat", 0), intent.getDoubleExtra("nav_lon", 0));
        endPoints.add(endPoint);
        startPoint = new NaviLatLng(intent.getDoubleExtra("startlat", 0), intent.getDoubleExtra("startlon", 0));
        startPoints.add(startPoint);
        // The route is planned in onInitNaviSuccess, once the navigator is ready.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Stops and destroys the navigator here too, so it is released even when the screen closes
        // without the confirm dialog.
        naviManager.stopNavi();
        naviManager.destroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onInitNaviFailure() {
        super.onInitNaviFailure();
        LogUtils.e("加载失败");
    }

    /**
     * 导航初始化完成
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Routes can only be planned after the navigator reports it is ready, which is why
        // planning happens here and not in onCreate.
        calculateRoute();
    }

    /**
     * 位置信息回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
    }

    @Override
    public void onLockMap(boolean isLock) {
        super.onLockMap(isLock);
    }

    @Override
    public boolean onNaviBackClick() {
        onBackPressed();
        // Returning true tells the navigation view that the back click was handled here, with the
        // confirm dialog.
        return true;
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        double distance = naviInfo.getPathRetainDistance();
        // Converts metres to kilometres; 12345 m becomes 12.345 before the two-decimal rounding
        // helper formats it.
        distance *= 0.001;
        tvJourneySurplusDistance.setText("剩余" + ClickUtils.roundTwoDecimals(distance) + "公里，预计" + ClickUtils.formatDuration(naviInfo.getPathRetainTime()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        LogUtils.d("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        LogUtils.d("onResume");
    }

    @Override
    public void onScanViewButtonClick() {
        super.onScanViewButtonClick();
    }


    /**
     * Called by NaviDetailClickListener when the exit button is tapped, and leads to the same
     * confirm dialog as the back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 显示路口放大图
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        super.showCross(aMapNaviCross);
        // The SDK supplies the close-up bitmap of the next junction; hideCross hides it again
        // afterwards.
        intersectionView.setImageBitmap(aMapNaviCross.getBitmap());
        intersectionView.setVisibility(View.VISIBLE);
    }
}
