package com.qualerel.cardriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 抢单滑块：把滑块拖到最右端即抢单。拖动中报告进度(0-100)，到头报告解锁，松手未到头则弹回。
 */
public class CustomSlideToUnlockViewForVie extends View {

    public interface SlideUnlockListener {
        void onUnlock();

        void onProgress(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlideUnlockListener mCallBack;
    private String myHint = "";
    private float thumbLeft;
    private boolean dragging;
    private boolean unlocked;

    public CustomSlideToUnlockViewForVie(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockViewForVie(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmCallBack(SlideUnlockListener callBack) {
        this.mCallBack = callBack;
    }

    public void setMyHint(String hint) {
        this.myHint = hint;
        invalidate();
    }

    /**
     * 滑块回到起点，可再次滑动
     */
    public void reset() {
        thumbLeft = 0;
        dragging = false;
        unlocked = false;
        invalidate();
    }

    private float maxLeft() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(getHeight() * 0.35f);
        canvas.drawText(myHint, getWidth() / 2f, getHeight() * 0.62f, paint);
        paint.setColor(Color.parseColor("#FF7E00"));
        canvas.drawRect(thumbLeft, 0, thumbLeft + getHeight(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (unlocked) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖动
                dragging = event.getX() >= thumbLeft && event.getX() <= thumbLeft + getHeight();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                thumbLeft = Math.max(0, Math.min(maxLeft(), event.getX() - getHeight() / 2f));
                if (mCallBack != null && maxLeft() > 0) {
                    mCallBack.onProgress((int) (thumbLeft * 100 / maxLeft()));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (thumbLeft >= maxLeft()) {
                    unlocked = true;
                    if (mCallBack != null) mCallBack.onUnlock();
                } else {
                    thumbLeft = 0;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
