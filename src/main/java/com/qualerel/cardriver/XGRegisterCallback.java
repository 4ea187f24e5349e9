/*
 * Handles the result of an XG push registration. Success only logs the device token. Failure logs
 * the error code and message, then hands off to XGRetryConsumer after a one-shot delay.
 */
package com.qualerel.cardriver;


import com.blankj.utilcode.util.LogUtils;
import com.tencent.android.tpush.XGIOperateCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class XGRegisterCallback implements XGIOperateCallback
{
    final MyApplication application;

    XGRegisterCallback(MyApplication application){
        this.application = application;
    }

    @Override
    public void onFail(Object data, int errCode, String msg)
    {
        // The timer emits once on an io thread and is delivered on the main thread, so each
        // failure schedules its own separate retry.
        LogUtils.e("XGPush注册失败，错误码：" + errCode
                + ",错误信息：" + msg);
        // 1分钟后重试
        Observable.timer(60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XGRetryConsumer(this));
    }

    @Override
    public void onSuccess(Object data, int flag)
    {
        LogUtils.e("XGPush注册成功");
        LogUtils.d("XGPush设备token为：" + data);
    }
}
