/*
 * Receives the activity's countdown and writes each remaining-seconds value into the slide view's
 * hint. When the countdown ends or fails, and the order is still broadcasting with a broadcast
 * count above zero, it marks the order as a repeat. It then sets the order's interval from SPUtils
 * key "broadcastIntervalSeconds" (default 30) and posts the order back on the RxBus. In every case
 * it then finishes the activity.
 */
package com.qualerel.cardriver.activities.orders.broadcast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.widget.CustomSlideToUnlockViewForVie;

class OrderBroadcastCountdownObserver implements Observer<Long> {
    final OrderBroadcastActivity activity;
    final CustomSlideToUnlockViewForVie slideView;

    OrderBroadcastCountdownObserver(OrderBroadcastActivity activity, CustomSlideToUnlockViewForVie slideView) {
        this.activity = activity;
        this.slideView = slideView;
    }

    // Subscribed
    @Override
    public void onSubscribe(Disposable subscription) {

    }
    // Remaining seconds
    @Override
    public void onNext(Long aLong) {
        slideView.setMyHint("滑动抢单 " + aLong + "s");
    }
    // Failed
    @Override
    public void onError(Throwable throwable) {
        // An error takes the same path as normal completion, so a failed countdown can still queue
        // the order for another broadcast.
        if (activity.broadcasting && activity.orderInfo.getBoradcastTimes() > 0) {
            activity.orderInfo.setRepeatOrder(true);
            activity.orderInfo.setIntervalTimes(SPUtils.getInstance().getInt("broadcastIntervalSeconds", 30));
            RxBus.getInstance().post(activity.orderInfo);
        }
        activity.finish();
    }

    // Countdown finished
    @Override
    public void onComplete() {
        // This also runs when the destroy binding ends the stream early, so the broadcasting check
        // is the only thing that stops a closed or grabbed order from being posted again.
        if (activity.broadcasting && activity.orderInfo.getBoradcastTimes() > 0) {
            activity.orderInfo.setRepeatOrder(true);
            activity.orderInfo.setIntervalTimes(SPUtils.getInstance().getInt("broadcastIntervalSeconds", 30));
            RxBus.getInstance().post(activity.orderInfo);
        }
        activity.finish();
    }
}
