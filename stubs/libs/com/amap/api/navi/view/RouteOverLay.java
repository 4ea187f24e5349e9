// Stand-in for the AMap navigation SDK (renderer): a route on the map, held in memory; nothing is drawn.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    /** Screen size in pixels the route is fitted into by zoomToSpan. */
    private static final double SPAN_PX = 800;

    private final AMap map;
    private AMapNaviPath path;
    private RouteOverlayOptions options;
    private List<NaviLatLng> arrow;
    private boolean trafficLightsVisible = true;
    private boolean onMap;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    public void setTrafficLightsVisible(boolean visible) {
        trafficLightsVisible = visible;
    }

    public void addToMap() {
        onMap = path != null;
    }

    public void removeFromMap() {
        onMap = false;
        arrow = null;
    }

    public void destroy() {
        removeFromMap();
        path = null;
    }

    /** The leg that starts at the given step. */
    public List<NaviLatLng> getArrowPoints(int step) {
        // This stub returns just coordinates step and step+1, or an empty list when step+1 is past
        // the end, whereas the SDK builds arrow points around the turn.
        List<NaviLatLng> points = new ArrayList<>();
        if (path != null && step >= 0 && step + 1 < path.getCoordList().size()) {
            points.add(path.getCoordList().get(step));
            points.add(path.getCoordList().get(step + 1));
        }
        return points;
    }

    public void drawArrow(List<NaviLatLng> points) {
        arrow = points;
    }

    /** Centres the camera on the route and zooms so that it fits. */
    public void zoomToSpan() {
        if (path == null || path.getCoordList().isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (NaviLatLng p : path.getCoordList()) {
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLon - minLon), 1e-6);
        // The zoom assumes a fixed 800-pixel view, not the map's real size: a 0.1° span gives
        // log2(288000 / 25.6) = log2(11250) ≈ 13.5, and a single-point route hits the 1e-6 floor
        // and is clamped to 20.
        float zoom = (float) Math.max(3, Math.min(20, Math.log(SPAN_PX * 360 / (256 * span)) / Math.log(2)));
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(center).zoom(zoom).build()));
    }
}
