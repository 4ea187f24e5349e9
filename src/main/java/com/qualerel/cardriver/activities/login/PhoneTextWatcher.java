/*
 * Keeps LoginActivity's clear icon and next button in step with whether the phone field holds
 * text. Only afterTextChanged acts, and length alone decides, so a single space counts.
 */
package com.qualerel.cardriver.activities.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 手机号输入监听：有内容时显示清除按钮并可点击下一步
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.length() > 0;
        // INVISIBLE keeps the icon's space, so the field does not shift.
        activity.ivClearPhone.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
        activity.btnNext.setEnabled(hasText);
    }
}
