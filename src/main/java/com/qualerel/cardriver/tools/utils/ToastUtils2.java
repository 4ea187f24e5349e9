/*
 * Static toast helper whose public methods format or resolve text and post the showing to a
 * main-thread handler, so they can be called from any thread. Plain shows post a ToastRunnable,
 * except on API 25 where they post ToastUtils.show instead; coloured shows always use
 * ToastRunnable. The runnable reads the shared static fields for gravity, offsets and colours and
 * calls back into applyStyle. Only one toast is kept in currentToast, and each new one cancels the
 * previous.
 */
package com.qualerel.cardriver.tools.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils2 {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int pendingDuration = -1;
    static int gravity = 81;
    static int xOffset = 0;
    /**
     * 64 dp converted to pixels with rounding, read once at class load; at density 2.0 this is
     * 128.5, truncated to 128.
     */
    static int yOffset = (int) ((64.0F * Utils.getApp().getResources().getDisplayMetrics().density) + 0.5D);
    private static int backgroundColor;
    private static int backgroundRes;
    static Toast currentToast;
    static int textColor;

    static {
        // backgroundColor starts at the same value applyStyle treats as no custom colour, so no
        // tint is applied until setBackgroundColor changes it.
        backgroundColor = -28025997;
        // -1 means no background resource.
        backgroundRes = -1;
        textColor = -16777217;
    }

    public static void cancel() {
        if(currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }

    }

    public static void setTextColor(int textColor) {
        ToastUtils2.textColor = textColor;
    }

    public static void showLong(int resId) {
        show(resId, android.widget.Toast.LENGTH_LONG);
    }

    public static void showShort(int resId) {
        show(resId, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, android.widget.Toast.LENGTH_SHORT);
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    private static int errorColor = -28025997;
    /**
     * Both default to the no-custom-colour value, so showError and showInfo look like a plain
     * toast until setErrorColor or setInfoColor changes them.
     */
    private static int infoColor = -28025997;

    public static void setErrorColor(int color) {
        errorColor = color;
    }

    public static void setInfoColor(int color) {
        infoColor = color;
    }

    /**
     * 错误提示，以错误色为底色
     */
    public static void showError(CharSequence text) {
        showColored(text, errorColor);
    }

    /**
     * 以错误提示显示错误码
     */
    public static void showErrorCode(int code) {
        showError("错误码：" + code);
    }

    /**
     * 一般提示，以提示色为底色
     */
    public static void showInfo(CharSequence text) {
        showColored(text, infoColor);
    }

    /**
     * The colour applies to this toast only; later toasts keep the default background.
     */
    private static void showColored(CharSequence text, int color) {
        // The swap happens inside the posted task, so the colour is set, used by the synchronous
        // run() and restored on the main thread with no other toast in between. The duration is
        // always short.
        mainHandler.post(() -> {
            int defaultColor = backgroundColor;
            backgroundColor = color;
            new ToastRunnable(text, android.widget.Toast.LENGTH_SHORT).run();
            backgroundColor = defaultColor;
        });
    }

    /**
     * A call with just a String resolves to showShort(CharSequence), so the text is shown
     * unformatted and '%' stays literal; the same holds for showLong.
     */
    public static void showShort(String format, Object... args) {
        show(format, android.widget.Toast.LENGTH_SHORT, args);
    }

    public static void showLong(CharSequence text) {
        show(text, android.widget.Toast.LENGTH_LONG);
    }

    /**
     * Requires currentToast to have a view; ToastRunnable only calls this after finding the
     * message TextView. A background resource wins over a colour. Otherwise, a custom colour tints
     * whichever background drawables exist, with SRC_IN keeping their shape. When both drawables
     * exist, only the toast one is tinted and the message background is cleared, so one coloured
     * layer shows.
     */
    static void applyStyle(TextView tvMessage) {
        View toastView = currentToast.getView();
        if(backgroundRes != -1) {
            toastView.setBackgroundResource(backgroundRes);
            tvMessage.setBackgroundColor(0);
        } else if(backgroundColor != -28025997) {
            Drawable toastDrawable = toastView.getBackground();
            Drawable messageDrawable = tvMessage.getBackground();
            if(toastDrawable != null && messageDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                tvMessage.setBackgroundColor(0);
            } else if(toastDrawable != null) {
                toastDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if(messageDrawable != null) {
                messageDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }

    }

    public static void showLong(String format, Object... args) {
        show(format, android.widget.Toast.LENGTH_LONG, args);
    }

    private static void show(int resId, int duration) {
        // toString() drops any styling spans from the resource text.
        show(Utils.getApp().getResources().getText(resId).toString(), duration);
    }

    private static void show(String format, int duration, Object... args) {
        // String.format uses the default locale for numbers and other locale-sensitive values.
        show(String.format(format, (Object[]) args), duration);
    }

    private static void show(CharSequence text, int duration) {
        // On API 25 the text is handed to ToastUtils.show instead of ToastRunnable; both paths are
        // posted to the main thread.
        if(Build.VERSION.SDK_INT == 25) {
            mainHandler.post(() -> ToastUtils.show(Utils.getApp(), text, duration));
        } else {
            mainHandler.post(new ToastRunnable(text, duration));
        }

    }
}
