// Stand-in for the AMap navigation SDK (remote service): a road camera ahead (not reported by the stand-in).
package com.amap.api.navi.model;

/**
 * Nothing in this stub sets these fields, so every getter gives 0, unlike the SDK's camera info.
 */
public class AMapNaviCameraInfo {
    private int cameraType;
    private int cameraSpeed;
    private int cameraDistance;
    private double x;
    private double y;

    public int getCameraType() {
        return cameraType;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public int getCameraDistance() {
        return cameraDistance;
    }

    /** Longitude. */
    public double getX() {
        return x;
    }

    /** Latitude. */
    public double getY() {
        return y;
    }
}
