package com.qualerel.cardriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show the menu (the delete button) lying beyond its right edge; on release
 * it snaps fully open or closed.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface SlidingButtonListener {
        /** The row has snapped open. */
        void onMenuIsOpen(View view);

        /** The row is touched or slid, so another open row can be closed. */
        void onMenuOpened(SlidingButtonView slidingButtonView);
    }

    private SlidingButtonListener listener;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    /** Width of the content beyond the row's own width, i.e. the menu. */
    private int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch going to the row's own views still counts as touching this row.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onMenuOpened(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onMenuOpened(this);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                // The snap replaces any fling the release started.
                if (menuWidth() > 0 && getScrollX() >= menuWidth() / 2) {
                    smoothScrollTo(menuWidth(), 0);
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    closeMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
