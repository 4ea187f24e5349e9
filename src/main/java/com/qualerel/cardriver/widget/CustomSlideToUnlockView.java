package com.qualerel.cardriver.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 行程滑块：与抢单滑块同一控件，滑到最右端即解锁，回调为行程页的监听。
 */
public class CustomSlideToUnlockView extends CustomSlideToUnlockViewForVie {

    public interface SlideUnlockListener {
        void onSlideToUnlock();

        void onSlideProgress(int progress);
    }

    public CustomSlideToUnlockView(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCallBack(SlideUnlockListener callBack) {
        setmCallBack(new CustomSlideToUnlockViewForVie.SlideUnlockListener() {
            @Override
            public void onUnlock() {
                callBack.onSlideToUnlock();
            }

            @Override
            public void onProgress(int progress) {
                callBack.onSlideProgress(progress);
            }
        });
    }
}
