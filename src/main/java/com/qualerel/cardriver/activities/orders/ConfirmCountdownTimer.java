/*
 * Counts down on the confirm button and closes ReceivedOrderActivity when the time runs out.
 */
package com.qualerel.cardriver.activities.orders;

import android.os.CountDownTimer;
import android.widget.Button;

class ConfirmCountdownTimer extends CountDownTimer {

    final ReceivedOrderActivity activity;
    final Button       button;

    ConfirmCountdownTimer(ReceivedOrderActivity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, padded to two digits: 9500 ms remaining gives 9 and the text 确认(09).
        String s = String.format("确认(%02d)", millisUntilFinished / 1000);
        button.setText(s);
    }
}
