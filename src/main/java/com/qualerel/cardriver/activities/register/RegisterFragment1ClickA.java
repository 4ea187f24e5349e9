package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.a.b_2;

/**
 * Butterknife click binding that forwards every click to RegisterFragment1.doClick.
 */
class RegisterFragment1ClickA extends b_2 {

    final RegisterFragment1_ViewBinding binding;
    final RegisterFragment1 fragment;

    RegisterFragment1ClickA(RegisterFragment1_ViewBinding binding, RegisterFragment1 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.doClick(view);
    }
}
