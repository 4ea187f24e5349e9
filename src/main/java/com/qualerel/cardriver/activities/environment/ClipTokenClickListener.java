/*
 * Routes clicks on the copy-token button, after Butter Knife's debouncing, to the activity's
 * shared click handler. Its btn_clipToken case copies the current push token to the clipboard.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClipTokenClickListener extends DebouncingOnClickListener {
    final EnvironmentSwitchActivity_ViewBinding binding;
    final EnvironmentSwitchActivity activity;

    ClipTokenClickListener(EnvironmentSwitchActivity_ViewBinding binding, EnvironmentSwitchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
