// Stand-in for the AMap map SDK (renderer): a point in the map's 20-level pixel space.
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;

    public IPoint() {
    }

    public IPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * This stub always returns a new object and recycle does nothing, whereas the SDK takes points
     * from a pool and returns them to it.
     */
    public static IPoint obtain() {
        return new IPoint();
    }

    public void recycle() {
    }
}
