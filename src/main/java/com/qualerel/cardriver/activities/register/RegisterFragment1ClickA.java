/*
 * ButterKnife debounced click listener that sends each accepted click to
 * RegisterFragment1.doClick, which chooses what to do from the view; quick repeat clicks are
 * filtered by the base class.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFragment1ClickA extends DebouncingOnClickListener {

    final RegisterFragment1_ViewBinding binding;
    final RegisterFragment1 fragment;

    RegisterFragment1ClickA(RegisterFragment1_ViewBinding binding, RegisterFragment1 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.doClick(view);
    }
}
