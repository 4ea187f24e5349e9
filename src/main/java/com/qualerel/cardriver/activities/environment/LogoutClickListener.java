/*
 * Forwards debounced taps on the logout button to onViewClicked. That method either closes the
 * page when the environment is unchanged, or stores the new environment and sends the logout
 * request.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final EnvironmentSwitchActivity_ViewBinding binding;
    final EnvironmentSwitchActivity activity;

    LogoutClickListener(EnvironmentSwitchActivity_ViewBinding binding, EnvironmentSwitchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
