/*
 * Turns a location fix into the start of navigation for the carpool route activity. The activity's
 * flags pick one of three paths. If navDataReady is set, it routes to the navListBean target. If
 * locateOnce is set, it routes to the current sub-order's pick-up or drop-off point. Otherwise the
 * fix becomes the start of a fresh route calculation. In the first two paths, the
 * default_navi_name preference chooses between an external app, launched through a URI intent, and
 * the built-in navigator via calculateDriveRoute. locateOnce is cleared before any hand-off, and
 * navDataReady is cleared when an external app is launched or navListBean is missing.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

class PinCheLocationListener implements AMapLocationListener {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheLocationListener(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed fix clears locateOnce, so the driver has to start navigation again and
        // request a new fix.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            activity.locateOnce = false;
            // For a failed fix the toast is shown and the method returns without touching the
            // loading indicator or navDataReady.
            ToastUtils2.showShort("定位失败请重试");
            return;
        }

        // navDataReady is tested first, so it takes priority over locateOnce when both are set.
        if (activity.navDataReady) {
            // Loading is hidden for every navDataReady fix, including the case where navListBean
            // turns out to be null.
            activity.showLoading(false);
            if (activity.navListBean == null) {
                // Without a target there is nothing to navigate to. Clearing the flag sends later
                // fixes to the other branches.
                activity.navDataReady = false;
                return;
            }
            String naviEndAddress = activity.navListBean.getAddress();
            // The destination coordinates come from navListBean's start latitude and longitude,
            // while its address is used as the destination name.
            double naviEndLat = activity.navListBean.getStartLat().doubleValue();
            double naviEndLon = activity.navListBean.getStartLon().doubleValue();
            // Hand over to the navigation app chosen in the settings, or use the built-in one
            if ("高德导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))) {
                // The route-planning URI uses the current fix as the origin, named by its POI
                // name, and the navListBean point as the destination.
                String uri = "amapuri://route/plan/?sid=BGVIS1&slat=" + aMapLocation.getLatitude()
                        + "&slon=" + aMapLocation.getLongitude() + "&sname=" + aMapLocation.getPoiName() + "&did=BGVIS2&dlat="
                        + naviEndLat + "&dlon=" + naviEndLon + "&dname=" + naviEndAddress + "&dev=0&t=0";
                activity.navDataReady = false;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // setPackage pins the VIEW intent to the single package given, so it does not
                // resolve to any other handler of the scheme.
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(uri));
                // The launch goes through the shared helper in JourneyLocationListener, with the
                // activity as context.
                JourneyLocationListener.startNaviApp(activity, intent);
            } else if ("百度导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航"))) {
                // This app takes the origin and destination as latlng pairs with a name.
                // coord_type=gcj02 declares them in the GCJ-02 system that AMap fixes are reported
                // in.
                String uri = "baidumap://map/direction?" +
                        "origin=latlng:" + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "|name:" + aMapLocation.getPoiName() + " " +
                        "&destination=latlng:" + naviEndLat + "," + naviEndLon + "|name:" + naviEndAddress + " " +
                        "&mode=driving&src=示例公司|示例应用&coord_type=gcj02";
                activity.navDataReady = false;
                // Unlike the first branch, this intent has no action or package set, so the URI
                // alone decides what handles it.
                Intent intent = new Intent();
                intent.setData(Uri.parse(uri));
                JourneyLocationListener.startNaviApp(activity, intent);
            } else {
                // Built-in navigation keeps the screen on, shows the traffic bar and navigation
                // panels, centres and zooms the map, and lifts the navigation container before it
                // computes the route.
                if (activity.navi != null && activity.navi.getNaviSetting() != null) {
                    activity.navi.getNaviSetting().setScreenAlwaysBright(true);
                }
                activity.myTrafficBar.setVisibility(View.VISIBLE);
                activity.llNaviInfo.setVisibility(View.VISIBLE);
                activity.llNaviControl.setVisibility(View.VISIBLE);

                // The anchor point is half the view's width and height. For example, a 1080x1920
                // view centres at (540, 960).
                activity.mRouteMapView.getMap().setPointToCenter(activity.mRouteMapView.getWidth() / 2, activity.mRouteMapView.getHeight() / 2);
                activity.mRouteMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));

                // bottomMargin is a pixel value on the LayoutParams object. The params are set on
                // the view again so that the changed margin takes effect.
                activity.naviContainerParams.bottomMargin = 410;
                activity.naviContainer.setLayoutParams(activity.naviContainerParams);

                // Both lists are cleared before adding, so the route has exactly one start (the
                // fix) and one end (navListBean's start point).
                activity.startPoints.clear();
                activity.endPoints.clear();
                activity.startPoints.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                activity.endPoints.add(new NaviLatLng(activity.navListBean.getStartLat().doubleValue(), activity.navListBean.getStartLon().doubleValue()));
                // calculateDriveRoute only starts the calculation. The resulting route is
                // delivered through the navigator's own callbacks, not here.
                activity.navi.calculateDriveRoute(activity.startPoints, activity.endPoints, activity.viaPoints, 0);
            }
        } else {
            if (activity.locateOnce) {
                // Clearing locateOnce first means a second fix cannot relaunch navigation for the
                // same request.
                activity.locateOnce = false;
                activity.showLoading(false);

                // Target is the pick-up point (travelStatus 0 or -1) or the drop-off point (travelStatus 2)
                double endLat = 0;
                // For a travelStatus other than 0, -1 or 2, the target stays at 0,0 with an empty
                // address.
                double endLon = 0;
                String endAddress = "";
                if (activity.travelStatus == 0 || activity.travelStatus == -1) {
                    endLat = activity.currentSubOrder.getStartLat();
                    endLon = activity.currentSubOrder.getStartLon();
                    endAddress = activity.currentSubOrder.getStartAddress();
                } else if (activity.travelStatus == 2) {
                    endLat = activity.currentSubOrder.getEndLat();
                    endLon = activity.currentSubOrder.getEndLon();
                    endAddress = activity.currentSubOrder.getEndAddress();
                }
                // travelStatus -1 never hands off to an external app; it always uses the built-in
                // route.
                if ("高德导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航")) && activity.travelStatus != -1) {
                    // This uses the same URI layout as the navDataReady branch, but with the
                    // sub-order target chosen above.
                    String uri = "amapuri://route/plan/?sid=BGVIS1&slat=" + aMapLocation.getLatitude()
                            + "&slon=" + aMapLocation.getLongitude() + "&sname=" + aMapLocation.getPoiName() + "&did=BGVIS2&dlat="
                            + endLat + "&dlon=" + endLon + "&dname=" + endAddress + "&dev=0&t=0";
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(uri));
                    JourneyLocationListener.startNaviApp(activity, intent);
                } else if ("百度导航".equals(SPUtils.getInstance().getString("default_navi_name", "内置导航")) && activity.travelStatus != -1) {
                    String uri = "baidumap://map/direction?" +
                            "origin=latlng:" + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "|name:" + aMapLocation.getPoiName() + " " +
                            "&destination=latlng:" + endLat + "," + endLon + "|name:" + endAddress + " " +
                            "&mode=driving&src=示例公司|示例应用&coord_type=gcj02";
                    // As in the navDataReady branch, the second app's intent carries only the URI.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    JourneyLocationListener.startNaviApp(activity, intent);
                } else {
                    // The built-in route is calculated from the startPoints, endPoints and
                    // viaPoints lists as they already stand in the activity.
                    activity.navi.calculateDriveRoute(activity.startPoints, activity.endPoints, activity.viaPoints, 0);
                }
                // The analytics event is recorded whichever of the three navigation choices was
                // taken.
                activity.tracker.trackEvent(activity, "onClick", "进入导航页");
            } else {
                // This is a plain fix with no pending request. Loading stays visible while a route
                // is calculated from the current position.
                activity.showLoading(true);
                LogUtils.d("开始计算路径");
                // startLatLng keeps the fix separately, and startPoints is cleared so that it
                // holds only this one start.
                activity.startLatLng = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                activity.startPoints.clear();
                activity.startPoints.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // Only travelStatus -1 passes the via points. Other modes route straight to the end
                // point.
                if (activity.travelStatus == -1) {
                    activity.navi.calculateDriveRoute(activity.startPoints, activity.endPoints, activity.viaPoints, 0);
                } else {
                    activity.navi.calculateDriveRoute(activity.startPoints, activity.endPoints, null, 0);
                }
            }
        }
    }
}
