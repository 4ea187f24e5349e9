package com.zxy.recovery.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the Recovery crash library (not served by any registry). init installs an uncaught
 * exception handler that reports the crash to the callback and, when recovery is enabled, restarts
 * the main page in a new task and ends the process; otherwise the crash goes on to the previous
 * handler. There is no recovery screen here, so no UI is shown, silent or not.
 */
public class Recovery {

    public enum SilentMode {
        RECOVER_ACTIVITY_STACK
    }

    private static final String TAG = "Recovery";
    private static final Recovery INSTANCE = new Recovery();

    private boolean debug;
    private boolean recoverInBackground;
    private boolean recoverEnabled;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    /** Logs the crash as well. */
    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Also restarts when the app was in the background at the crash. */
    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    /** Accepted; the stack is not rebuilt, the main page starts a fresh task. */
    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Accepted; no recovery screen is ever shown. */
    public Recovery silent(boolean silent, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try {
                report(e);
            } catch (Throwable ignored) {
                // A failing report must not hide the crash itself.
            }
            if (recoverEnabled && mainPage != null && (recoverInBackground || isForeground())) {
                Intent intent = new Intent(app, mainPage)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
                Process.killProcess(Process.myPid());
            } else if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private void report(Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        if (debug) {
            Log.e(TAG, trace.toString());
        }
        if (callback == null) {
            return;
        }
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        callback.stackTrace(trace.toString());
        callback.cause(String.valueOf(root));
        StackTraceElement[] frames = root.getStackTrace();
        if (frames.length > 0) {
            callback.exception(root.getClass().getName(), frames[0].getClassName(),
                    frames[0].getMethodName(), frames[0].getLineNumber());
        } else {
            callback.exception(root.getClass().getName(), "", "", -1);
        }
        callback.throwable(e);
    }

    private static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
