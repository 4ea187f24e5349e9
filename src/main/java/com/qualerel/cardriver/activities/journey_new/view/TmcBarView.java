package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical traffic bar: the route's traffic segments drawn from the bottom (start) to the top
 * (destination), with the car image moved to the travelled share of the route.
 */
public class TmcBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<AMapTrafficStatus> statuses = new ArrayList<>();
    private int totalDistance;
    private ImageView carView;

    public TmcBarView(Context context) {
        this(context, null);
    }

    public TmcBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置路况分段及全程长度（米）
     */
    public void setTrafficStatus(List<AMapTrafficStatus> list, int totalDistance) {
        this.statuses = list == null ? new ArrayList<>() : list;
        this.totalDistance = totalDistance;
        invalidate();
    }

    public void setCarView(ImageView carView) {
        this.carView = carView;
    }

    /**
     * 按剩余距离（米）移动小车
     */
    public void setCursorPos(int remainDistance) {
        if (carView == null || totalDistance <= 0) {
            return;
        }
        float travelled = Math.max(0, Math.min(1, (totalDistance - remainDistance) / (float) totalDistance));
        carView.setTranslationY(getHeight() * (1 - travelled) - carView.getHeight() / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(colorOf(0));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (totalDistance <= 0) {
            return;
        }
        float bottom = getHeight();
        for (AMapTrafficStatus status : statuses) {
            float top = bottom - getHeight() * status.getLength() / (float) totalDistance;
            paint.setColor(colorOf(status.getStatus()));
            canvas.drawRect(0, Math.max(0, top), getWidth(), bottom, paint);
            bottom = top;
        }
    }

    private static int colorOf(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#05C300");
            case 2:
                return Color.parseColor("#FFD615");
            case 3:
                return Color.parseColor("#FF5D5B");
            case 4:
                return Color.parseColor("#B32A2A");
            default:
                return Color.parseColor("#1A6EFF");
        }
    }
}
