/*
 * When the verification code view reports a complete code, logs in through the activity's
 * presenter using the phone number the activity received.
 */
package com.qualerel.cardriver.activities.login;

import com.qualerel.cardriver.widget.VerificationCodeView;

class CodeFinishListener implements VerificationCodeView.VerificationCodeListener {
    final LoginActivity2 activity;

    CodeFinishListener(LoginActivity2 loginActivity2) {
        this.activity = loginActivity2;
    }

    @Override
    public void onCodeFinish(String verificationCode) {
        this.activity.presenter.login(this.activity.phone, verificationCode);
    }
}
