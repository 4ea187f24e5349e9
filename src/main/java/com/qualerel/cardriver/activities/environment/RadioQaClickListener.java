/*
 * Passes debounced taps on the QA radio button to onViewClicked, which ignores this id. The choice
 * counts only when logout reads the RadioGroup's selection.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioQaClickListener extends DebouncingOnClickListener {
    final EnvironmentSwitchActivity_ViewBinding binding;
    final EnvironmentSwitchActivity activity;

    RadioQaClickListener(EnvironmentSwitchActivity_ViewBinding binding, EnvironmentSwitchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
