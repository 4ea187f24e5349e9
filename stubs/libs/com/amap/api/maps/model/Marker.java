// Stand-in for the AMap map SDK (renderer): a marker kept in memory by its map; nothing is drawn.
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

import java.util.Collection;

/**
 * Keeps position, rotation, visibility and info-window state in memory. Unlike the SDK's marker,
 * it has no setPosition, so the position moves only through setGeoPoint, and it has no getters for
 * the stored icon, title or flat flag.
 */
public class Marker {
    private static final double MAP_SIZE = 256.0 * (1 << 20);

    private final Collection<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private boolean flat;
    private boolean visible;
    private String title;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
    private Object object;

    /** Made by AMap.addMarker; the marker takes itself out of the map's collection on remove(). */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        flat = options.flat;
        visible = options.visible;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The position in the map's level-20 pixel space. */
    public IPoint getGeoPoint() {
        if (position == null) {
            return null;
        }
        IPoint point = new IPoint();
        MapProjection.lonlat2Geo(position.longitude, position.latitude, point);
        return point;
    }

    public void setGeoPoint(IPoint point) {
        double lon = point.x / MAP_SIZE * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * point.y / MAP_SIZE))));
        position = new LatLng(lat, lon);
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        infoWindowShown &= enable;
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable && visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        map.remove(this);
        infoWindowShown = false;
    }
}
