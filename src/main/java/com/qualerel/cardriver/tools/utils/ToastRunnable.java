/*
 * Shows one toast when run, replacing whatever toast ToastUtils2 last showed. It cancels that
 * toast, creates a new one in the app context and stores it in ToastUtils2.currentToast. It then
 * styles the message view from ToastUtils2's static colour, gravity and offset fields. ToastUtils2
 * posts it to the main thread.
 */
package com.qualerel.cardriver.tools.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.Utils;

final class ToastRunnable implements Runnable {
    final CharSequence text;
    final int duration;

    ToastRunnable(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils2.cancel();
        ToastUtils2.currentToast = Toast.makeText(Utils.getApp(), this.text, this.duration);

        View view = ToastUtils2.currentToast.getView();
        // The view may be absent; in that case the text keeps the system style and only gravity
        // and offsets are applied.
        TextView tv = view == null ? null : (TextView) view.findViewById(android.R.id.message);
        if (tv != null) {
            TextViewCompat.setTextAppearance(tv, android.R.style.TextAppearance);
            tv.setTextColor(ToastUtils2.textColor);
            ToastUtils2.applyStyle(tv);
        }
        ToastUtils2.currentToast.setGravity(ToastUtils2.gravity, ToastUtils2.xOffset, ToastUtils2.yOffset);
        ToastUtils2.currentToast.show();
    }
}
