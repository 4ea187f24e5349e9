/*
 * Forwards debounced taps on the pre-release radio button to onViewClicked. That method has no
 * case for this id, so the tap only changes the RadioGroup's checked button.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioPrepareClickListener extends DebouncingOnClickListener {
    final EnvironmentSwitchActivity_ViewBinding binding;
    final EnvironmentSwitchActivity activity;

    RadioPrepareClickListener(EnvironmentSwitchActivity_ViewBinding binding, EnvironmentSwitchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
