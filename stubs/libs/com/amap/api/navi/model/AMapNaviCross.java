// Stand-in for the AMap navigation SDK (remote service): a junction close-up image (not reported by the stand-in).
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    private Bitmap bitmap;

    /**
     * Always null in this stub, because nothing sets the bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
