// Stand-in for the AMap navigation SDK (remote service): traffic on one stretch of the route.
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private final int status;
    private final int length;

    public AMapTrafficStatus(int status, int length) {
        this.status = status;
        this.length = length;
    }

    /** 0 unknown, 1 smooth, 2 slow, 3 jammed, 4 badly jammed. */
    public int getStatus() {
        return status;
    }

    /** Metres. */
    public int getLength() {
        return length;
    }
}
