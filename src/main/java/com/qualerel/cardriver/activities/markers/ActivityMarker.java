/*
 * Receives the crash recovery library's callbacks and writes each piece of crash information to
 * the error log through LogUtils, keeping no state.
 */
package com.qualerel.cardriver.activities.markers;

import com.blankj.utilcode.util.LogUtils;
import com.zxy.recovery.callback.RecoveryCallback;

/**
 * 崩溃恢复回调：记录崩溃信息
 */
public class ActivityMarker implements RecoveryCallback {

    @Override
    public void stackTrace(String stackTrace) {
        LogUtils.e("crash stackTrace: " + stackTrace);
    }

    @Override
    public void cause(String cause) {
        LogUtils.e("crash cause: " + cause);
    }

    @Override
    public void exception(String throwExceptionType, String throwClassName, String throwMethodName,
                          int throwLineNumber) {
        LogUtils.e("crash at " + throwClassName + "." + throwMethodName + ":" + throwLineNumber + " " + throwExceptionType);
    }

    @Override
    public void throwable(Throwable throwable) {
        LogUtils.e(throwable);
    }
}
