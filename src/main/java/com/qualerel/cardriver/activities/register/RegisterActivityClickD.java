package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.a.b_2;

/**
 * Butterknife click binding that forwards every click to RegisterActivity.doClick.
 */
class RegisterActivityClickD extends b_2 {

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterActivityClickD(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.doClick(view);
    }
}
