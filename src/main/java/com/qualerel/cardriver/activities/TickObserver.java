/*
 * Sends one location broadcast through the activity for each value the subscribed source emits.
 * Subscription, errors and completion are ignored, so a failing source just stops silently.
 */
package com.qualerel.cardriver.activities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 收车后的定时任务：到时发送一次定位广播
 */
class TickObserver implements Observer<Long> {
    final MainActivity activity;

    TickObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long tick) {
        activity.sendLocationBroadcast();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
