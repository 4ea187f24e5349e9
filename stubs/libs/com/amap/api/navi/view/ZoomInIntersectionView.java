// Stand-in for the AMap navigation SDK (renderer): the junction close-up image view.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomInIntersectionView extends ImageView {

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
