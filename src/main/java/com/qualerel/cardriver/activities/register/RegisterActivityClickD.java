/*
 * ButterKnife click binding that passes each click surviving the debounce of its base class
 * straight to RegisterActivity.doClick, where the clicked view decides the action taken.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivityClickD extends DebouncingOnClickListener {

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterActivityClickD(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }
}
