/*
 * Reacts to each location fix for the journey route screen by reading and writing the activity's
 * shared fields. A good fix first refreshes fromPoints in statuses 0 and 2, then one of three
 * paths runs: naviReady routes to the selected passenger, startRequested routes to the order's
 * pickup or drop-off point, and otherwise the route is recalculated in-app. The default_navi_name
 * preference decides whether an external app is opened through an amapuri or baidumap URI or the
 * activity's own calculateRoute is used. A null or failed fix shows a toast instead.
 */
package com.qualerel.cardriver.activities.journey;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

class JourneyLocationListener implements AMapLocationListener {

    /**
     * Screen whose flags, point lists and views this listener reads and changes on every fix.
     */
    final JourneyRouteDrawActivity activity;

    JourneyLocationListener(JourneyRouteDrawActivity activity) {
        this.activity = activity;
    }

    /** Opens the chosen map app; one that is not installed is told in a toast. */
    static void startNaviApp(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showShort("未安装所选导航应用");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 means the fix succeeded; null or any other code takes the failure branch at
        // the end.
        if (location != null && location.getErrorCode() == 0) {
            // Only in statuses 0 and 2 does the live fix replace the route origin; other statuses
            // keep whatever origin fromPoints already holds.
            if (activity.drivingStatus == 0 || activity.drivingStatus == 2) {
                // Cleared before adding so the list holds exactly one origin point.
                activity.fromPoints.clear();
                activity.fromPoints.add(new NaviLatLng(location.getLatitude(), location.getLongitude()));

            }
            // naviReady is checked before startRequested, so a fix with both set serves only the
            // selected passenger and leaves startRequested for a later fix.
            if (activity.naviReady) {
                activity.showLoading(false);
                // Without a selected passenger the request is dropped by clearing naviReady, so
                // later fixes fall through to the other branches.
                if (activity.selectedNaviBean == null) {
                    activity.naviReady = false;
                    return;
                }
                String address = activity.selectedNaviBean.getAddress();
                // The selected passenger's start coordinates are the destination here, not the
                // order's start or end point.
                double destLat = activity.selectedNaviBean.getStartLat();
                double destLon = activity.selectedNaviBean.getStartLon();

                // The preference defaults to the built-in value, so an unset preference reaches
                // the in-app branch.
                if ("高德导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))) {
                    //使用高德app导航
                    String uri = "amapuri://route/plan/?sid=BGVIS1&slat=" +
                            location.getLatitude() +
                            "&slon=" + location.getLongitude() +
                            "&sname=" + location.getPoiName() +
                            "&did=BGVIS2&dlat=" + destLat +
                            "&dlon=" + destLon +
                            "&dname=" + address +
                            "&dev=0&t=0";
                    // Cleared before launching, so fixes that keep arriving while the external app
                    // is open do not launch it again.
                    activity.naviReady = false;

                    // Example: a fix at 30.1, 120.2 and a passenger start of 30.3, 120.4 give a
                    // URI carrying slat=30.1&slon=120.2 and dlat=30.3&dlon=120.4.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is absent, which startNaviApp turns into a toast.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(uri));
                    startNaviApp(activity, intent);
                } else if ("百度导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))) {
                    //百度app导航
                    String uri="baidumap://map/direction?origin=latlng:"+
                            location.getLatitude()+","+location.getLongitude()+"|name:"+location.getPoiName()+" &destination=latlng:"+
                            destLat+","+destLon+"|name:"+address+
                            " &mode=driving&src=示例出行|示例司机&coord_type=gcj02";
                    activity.naviReady = false;
                    // This intent sets no action and no package; only the baidumap scheme in its
                    // data selects the receiving app.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    startNaviApp(activity, intent);


                } else {
                    // In-app navigation: the flight detail panel is hidden, the traffic bar and
                    // navigation panels are shown, and the map is centred and zoomed to level 16
                    // before routing.
                    activity.llFlightDetail.setVisibility(View.GONE);
                    //设置屏幕常亮
                    if (activity.naviEngine != null && activity.naviEngine.getNaviSetting() != null) {
                        activity.naviEngine.getNaviSetting().setScreenAlwaysBright(true);
                    }
                    activity.myTrafficBar.setVisibility(View.VISIBLE);
                    activity.llNaviInfo.setVisibility(View.VISIBLE);
                    activity.llNaviControl.setVisibility(View.VISIBLE);
                    activity.mRouteMapView.getMap().setPointToCenter(activity.mRouteMapView.getWidth() / 2, activity.mRouteMapView.getHeight() / 2);
                    activity.mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16f));

                    // LayoutParams margins are in pixels, so 410 is not scaled by density; the
                    // change only applies once setLayoutParams is called.
                    activity.naviContainerParams.bottomMargin = 410;
                    activity.naviContainer.setLayoutParams(activity.naviContainerParams);


                    // Both lists are reset so calculateRoute sees exactly one origin, this fix,
                    // and one destination, the passenger start.
                    activity.fromPoints.clear();
                    activity.toPoints.clear();

                    activity.fromPoints.add(new NaviLatLng(location.getLatitude(), location.getLongitude()));
                    activity.toPoints.add(new NaviLatLng(activity.selectedNaviBean.getStartLat(), activity.selectedNaviBean.getStartLon()));

                    //把起点和终点设置完毕后直接开始计算路线
                    activity.calculateRoute();
                }
            } else if (activity.startRequested) {
                // Cleared first, so each start request is served once, even when the external
                // launch below fails.
                activity.startRequested = false;
                activity.showLoading(false);
                // Statuses other than -1, 0 and 2 keep these defaults: coordinates 0, 0 and an
                // empty address.
                double destLatitude = 0;
                double destLongitude = 0;
                String destAddress = "";
                //判断用户是否接乘客接到了,如果接到了,导航目标就是乘客终点,否则就是乘客起点
                if (activity.drivingStatus == 0
                        ||activity.drivingStatus == -1) {
                    destLatitude = activity.startPoint.getLatitude();
                    destLongitude = activity.startPoint.getLongitude();
                    destAddress = activity.orderDetail.getContent().getStartAddress();
                } else if (activity.drivingStatus == 2) {
                    destLatitude = activity.endPoint.getLatitude();
                    destLongitude = activity.endPoint.getLongitude();
                    destAddress = activity.orderDetail.getContent().getEndAddress();
                }

                // Status -1 never opens an external app; with it both external branches fail and
                // calculateRoute runs.
                if ("高德导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))
                        && activity.drivingStatus != -1) {
                    //使用高德app导航
                    String urlMiddle = "amapuri://route/plan/?sid=BGVIS1&slat=" +
                            location.getLatitude() +
                            "&slon=" + location.getLongitude() +
                            "&sname=" + location.getPoiName() +
                            "&did=BGVIS2&dlat=" + destLatitude +
                            "&dlon=" + destLongitude +
                            "&dname=" + destAddress +
                            "&dev=0&t=0";

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(urlMiddle));
                    startNaviApp(activity, intent);

                } else if ("百度导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))
                        && activity.drivingStatus != -1) {
                    //百度app导航
                    String uri="baidumap://map/direction?origin=latlng:"+
                            location.getLatitude()+","+location.getLongitude()+"|name:"+location.getPoiName()+" &destination=latlng:"+
                            destLatitude+","+destLongitude+"|name:"+destAddress+
                            " &mode=driving&src=示例出行|示例司机&coord_type=gcj02";
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    startNaviApp(activity, intent);

                } else {
                    // Reached with the built-in preference or status -1; routes in-app with
                    // whatever fromPoints and toPoints already hold.
                    activity.calculateRoute();
                }
                // Recorded after whichever of the three paths ran, including a failed external
                // launch.
                activity.analytics.trackEvent(activity, "onClick", "进入导航页");
            } else {
                // With no pending request, each good fix just hides the loading view and
                // recalculates the route.
                activity.showLoading(false);
                activity.calculateRoute();
            }
        } else {
            // A null or failed fix cancels a pending start so the user must ask again.
            activity.startRequested = false;
            ToastUtils2.showShort("定位失败请重试");
        }
    }
}
