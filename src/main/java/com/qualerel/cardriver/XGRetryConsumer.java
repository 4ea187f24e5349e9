/*
 * Runs when the retry timer fires and posts the "initXGPush" event on RxBus, so that a subscriber
 * can start push registration again.
 */
package com.qualerel.cardriver;


import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.push.RxBus;

import io.reactivex.functions.Consumer;

class XGRetryConsumer implements Consumer<Long>
{
    final XGRegisterCallback callback;

    XGRetryConsumer(XGRegisterCallback callback){
        this.callback = callback;
    }

    @Override
    public void accept(Long aLong) throws Exception
    {
        LogUtils.e("一分钟后重新注册信鸽");
        // 重新注册
        RxBus.getInstance().post("initXGPush");
    }
}
