/*
 * Sends debounced taps on the title bar's back icon to the activity's onViewClicked. Its
 * iv_back_center_title case calls onBackPressed, which closes the page without changing the
 * environment.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IvBackClickListener extends DebouncingOnClickListener {
    final EnvironmentSwitchActivity_ViewBinding binding;
    final EnvironmentSwitchActivity activity;

    IvBackClickListener(EnvironmentSwitchActivity_ViewBinding binding, EnvironmentSwitchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
