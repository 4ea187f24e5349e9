// Stand-in for the AMap map SDK (renderer): look of a 3D junction overlay.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

import com.autonavi.ae.gmap.gloverlay.AVectorCrossAttr;

public class CrossOverlayOptions {
    AVectorCrossAttr attribute;
    Bitmap res;

    public CrossOverlayOptions setAttribute(AVectorCrossAttr attribute) {
        this.attribute = attribute;
        return this;
    }

    public CrossOverlayOptions setRes(Bitmap res) {
        this.res = res;
        return this;
    }
}
