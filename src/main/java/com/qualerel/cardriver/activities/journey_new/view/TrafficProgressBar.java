/*
 * Hosts an inflated traffic bar layout and feeds it navigation progress. initViews adds the layout
 * and keeps its TmcBarView and car ImageView. updateTraffic passes the traffic statuses, the
 * remaining distance and the car view to the bar, and positions the cursor only after the bar has
 * been laid out.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapTrafficStatus;
import com.qualerel.cardriver.R;

import java.util.List;

public class TrafficProgressBar extends FrameLayout {
    private TmcBarView tmcBar;
    private ImageView carView;

    public TrafficProgressBar(Context context) {
        this(context, null);
    }

    public TrafficProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private void initViews() {
        try {
            View progressBar = LayoutInflater.from(getContext()).inflate(2131493134, null);
            addView(progressBar);
            this.tmcBar = (TmcBarView) progressBar.findViewById(R.id.v_process);
            this.carView = (ImageView) progressBar.findViewById(R.id.iv_car);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * getHeight() stays 0 until layout, so before then only the statuses and car view are passed
     * on. The cursor is set from the total distance, and the bar redrawn, only once the height is
     * positive. Errors are printed rather than thrown.
     */
    public void updateTraffic(int remainDistance, int allDistance, List<AMapTrafficStatus> list) {
        try {
            this.tmcBar.setTrafficStatus(list, remainDistance);
            this.tmcBar.setCarView(this.carView);
            if (this.tmcBar.getHeight() > 0) {
                this.tmcBar.setCursorPos(allDistance);
                this.tmcBar.invalidate();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
