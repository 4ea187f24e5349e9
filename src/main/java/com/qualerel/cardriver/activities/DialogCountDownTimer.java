/*
 * Dismisses the order dialog when the countdown ends. onTick is empty, and the caller must still
 * call start() for anything to happen.
 */
package com.qualerel.cardriver.activities;

import android.os.CountDownTimer;

import com.qualerel.cardriver.activities.journey.OrderDetailDialogFragment;

/**
 * 订单提醒弹窗倒计时：结束后关闭弹窗
 */
class DialogCountDownTimer extends CountDownTimer {
    final MainActivity activity;
    final OrderDetailDialogFragment dialogFragment;

    DialogCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval,
                         OrderDetailDialogFragment dialogFragment) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (dialogFragment.isAdded()) {
            // Dismisses even after the activity has saved its state, where plain dismiss() would
            // throw.
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
