/*
 * Drives the get-code label on LoginActivity2 during the resend wait. Each tick shows the
 * remaining seconds in grey. Finishing restores the normal colour, the text and the label's
 * clickability.
 */
package com.qualerel.cardriver.activities.login;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.qualerel.cardriver.R;

class CodeCountDownTimer extends CountDownTimer {
    final LoginActivity2 activity;

    CodeCountDownTimer(LoginActivity2 loginActivity2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = loginActivity2;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59400 ms remaining becomes 59 and the label shows (59s).
        long second = millisUntilFinished / 1000;
        this.activity.tvGetCode.setText(String.format("获取验证码(%02ds)", new Object[]{Long.valueOf(second)}));
        this.activity.tvGetCode.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onFinish() {
        this.activity.tvGetCode.setTextColor(this.activity.getResources().getColor(R.color.color_3));
        this.activity.tvGetCode.setClickable(true);
        this.activity.tvGetCode.setText("获取验证码");
    }
}
