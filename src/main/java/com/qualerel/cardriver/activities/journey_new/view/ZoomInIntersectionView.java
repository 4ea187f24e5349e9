/*
 * Shows the enlarged intersection image that navigation supplies in an AMapNaviCross, and consumes
 * every touch so the image does not react to input.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends ImageView {
    private Bitmap intersectionBitmap = null;

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return true;
    }

    /**
     * Frees the bitmap last taken from a cross. Clearing the field afterwards keeps a second call
     * from recycling the same bitmap again.
     */
    public void recycleBitmap(){
        try {
            if(intersectionBitmap!=null){
                intersectionBitmap.recycle();
                intersectionBitmap=null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void setIntersectionBitMap(AMapNaviCross naviCross){
        try {
            // Keeps the cross's bitmap so that recycleBitmap can free it later. A null cross
            // throws here, and the exception is caught and printed.
            this.intersectionBitmap = naviCross.getBitmap();
            setImageBitmap(intersectionBitmap);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
}
