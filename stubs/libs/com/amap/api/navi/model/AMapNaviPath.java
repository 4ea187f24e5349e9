// Stand-in for the AMap navigation SDK (remote service): a planned route made of straight legs.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final List<NaviLatLng> wayPoint;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<NaviLatLng> coordList, List<NaviLatLng> wayPoint, int allLength, int allTime) {
        this.coordList = coordList;
        this.wayPoint = wayPoint;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    /** Start, way points and end, in driving order. */
    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    /**
     * This stub takes the end point from the last coordinate, so an empty coordList throws
     * IndexOutOfBoundsException, whereas the SDK keeps the end point as a field of its own.
     */
    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoint;
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }
}
