/*
 * Base for AMap navigation screens that implements both the navigation and navigation-view
 * listener interfaces. Nearly every callback is empty, so subclasses override only the ones they
 * need. Lifecycle methods defer to BaseActivity, with resume and pause also logging. The callbacks
 * with behavior are: navigation cancel, which leaves through BaseActivity's back handling; integer
 * route-calculation failure, which logs, reports an event and shows a dialog that closes the
 * screen; view load, which logs; and the back click, which returns false.
 */
package com.qualerel.cardriver;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.push.navi.NaviErrorMapper;
import com.umeng.analytics.MobclickAgent;

/**
 * 高德地图基类Activity
 */

public class BaseAmapActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Only calls super, so the BaseActivity setup (AppManager registration, permissions, RxBus
     * subscriptions) still applies to navigation screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause");

    }

    @Override
    public void onNaviCancel() {
        // Qualifying with BaseAmapActivity.super calls BaseActivity.onBackPressed directly, so a
        // subclass override of onBackPressed is skipped, but AppManager removal still happens.
        BaseAmapActivity.super.onBackPressed();
    }

    /**
     * Empty callbacks here and below do nothing unless a subclass overrides them.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Only this int overload reacts to a failure; the AMapCalcRouteResult overload further down is
     * empty, so which overload the SDK calls decides whether the user sees anything.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // NaviErrorMapper turns the code into readable text for the log only.
        LogUtils.e("" + errorInfo + ",Error Message= " + NaviErrorMapper.errorMessage(errorInfo) + "");
        MobclickAgent.onEvent(BaseAmapActivity.this, "地图加载失败");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(BaseAmapActivity.this);
        builder.title("");
        // The raw code is appended to the user message, so a failure with code 2 shows the
        // sentence followed directly by "2".
        builder.content("当前位置信号较弱,请保证GPS和WIFI已经打开,精准定位保障一路畅通!" + errorInfo);
        builder.positiveText("");
        // The confirm button dismisses the dialog, then runs onBackPressed, which removes the
        // activity from AppManager.
        builder.onPositive((dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
        });
        // A new dialog is built for each failure.
        builder.build().show();
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviViewLoaded() {
        // Only logs; per its text, a map-loaded listener on AMapNaviView's map would overwrite the
        // SDK's route drawing.
        LogUtils.d("导航页面加载成功\n请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * 驾车路线规划成功
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * 驾车路线规划失败
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    /**
     * 返回按钮监听。
     *
     */
    @Override
    public boolean onNaviBackClick() {
        // Returns false and does nothing else with the back click.
        return false;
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
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void notifyParallelRoad(int i) {
        if (i == 0) {
            return;
        }
    }
}
