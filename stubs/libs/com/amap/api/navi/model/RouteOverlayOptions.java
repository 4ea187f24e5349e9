// Stand-in for the AMap navigation SDK (remote service): textures of a drawn route.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

/**
 * This stub only stores the textures, and it has no getters to read them back.
 */
public class RouteOverlayOptions {
    private Bitmap smoothTraffic;
    private Bitmap unknownTraffic;
    private Bitmap slowTraffic;
    private Bitmap jamTraffic;
    private Bitmap veryJamTraffic;

    public void setSmoothTraffic(Bitmap bitmap) {
        smoothTraffic = bitmap;
    }

    public void setUnknownTraffic(Bitmap bitmap) {
        unknownTraffic = bitmap;
    }

    public void setSlowTraffic(Bitmap bitmap) {
        slowTraffic = bitmap;
    }

    public void setJamTraffic(Bitmap bitmap) {
        jamTraffic = bitmap;
    }

    public void setVeryJamTraffic(Bitmap bitmap) {
        veryJamTraffic = bitmap;
    }
}
