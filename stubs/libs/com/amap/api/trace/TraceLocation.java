// Stand-in for the AMap trace SDK (remote service): one raw trail point handed to the correction.
package com.amap.api.trace;

public class TraceLocation {
    private final double latitude;
    private final double longitude;

    /**
     * This stub drops speed, bearing and time, while the SDK's TraceLocation keeps them.
     */
    public TraceLocation(double latitude, double longitude, float speed, float bearing, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
