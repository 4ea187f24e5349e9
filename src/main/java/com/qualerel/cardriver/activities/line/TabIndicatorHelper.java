/*
 * Resizes each tab of a TabLayout so that its width equals its label's text width plus a fixed
 * margin on both sides. The work is posted to the view's message queue, so it runs on the main
 * thread after the work already queued there. Each tab view's private textView field is read by
 * reflection. Any exception, such as a missing field or a failed cast, is caught and printed,
 * which stops the loop and leaves the remaining tabs unchanged.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 描述：按文字宽度调整TabLayout中每个tab的宽度
 */

public class TabIndicatorHelper {

    /**
     * 按 mTextView 的宽度调整每个 tabView 的宽度
     *
     * @param tabLayout TabLayout
     */
    public static void adjustTabWidths(final TabLayout tabLayout) {
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                // 17dp in pixels, added on each side of the text width below.
                int dp20 = ConvertUtils.dp2px(17);

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    //拿到tabView的mTextView属性
                    Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    // Zeroing the padding makes the width set below consist of only the text plus
                    // the two margins.
                    tabView.setPadding(0, 0, 0, 0);

                    //测量mTextView的宽度
                    int width = mTextView.getWidth();
                    // A text view not yet laid out reports width 0; measure(0, 0) passes
                    // UNSPECIFIED specs, so the measured width is the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    //设置tab左右间距为17dp
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Example: for text 120px wide where 17dp is 51px, the tab becomes 120 + 2 ×
                    // 51 = 222px.
                    params.width = width + 2 * dp20;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }
}
