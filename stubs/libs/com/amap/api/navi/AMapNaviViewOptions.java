// Stand-in for the AMap navigation SDK (renderer): look of the navigation view.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private int tilt;

    /**
     * In this stub the tilt is only stored and nothing reads it, whereas the SDK tilts the
     * navigation map with it.
     */
    public void setTilt(int tilt) {
        this.tilt = tilt;
    }
}
