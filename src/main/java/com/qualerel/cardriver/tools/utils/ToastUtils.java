/*
 * Shows text through one reused Toast. By reflection, its internal handler is replaced with a
 * wrapper that swallows exceptions thrown while the toast's messages are dispatched. The static
 * block looks up the private fields once. show creates and hooks the toast on first use and
 * afterwards only updates its text and duration.
 */
package com.qualerel.cardriver.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

/**
 * 通过代理Toast内部的Handler捕获显示时抛出的异常
 */
public class ToastUtils {
    private static Toast toast;

    private static Field tnField;
    private static Field handlerField;

    private static int sizePx;
    private static int defaultColor;
    private static int gravity = -1;

    static {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        int density120 = (int) (density * 64 + 0.5);
        sizePx = density120;
        defaultColor = -28025997;
        // Any lookup failure is ignored and leaves the fields null. hookHandler then fails inside
        // its own try, and the toast runs with its handler unwrapped.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (toast == null) {
            // The application context keeps the cached toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
            hookHandler(toast);
        } else {
            toast.setDuration(duration);
            toast.setText(text);
        }
        toast.show();
    }

    private static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception ignored) {
        }
    }

    private static class SafeHandler extends Handler {
        private Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Exceptions raised during dispatch are dropped, including those from the original
            // handler reached through handleMessage.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }
}
