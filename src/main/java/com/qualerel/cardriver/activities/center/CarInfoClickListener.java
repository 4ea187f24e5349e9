/*
 * Handles taps on the car-info row. Butterknife's debouncing base class drops rapid repeat taps
 * before doClick runs.
 */
package com.qualerel.cardriver.activities.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoClickListener extends DebouncingOnClickListener {
    final UserCenterActivity_ViewBinding binding;
    final UserCenterActivity activity;

    CarInfoClickListener(UserCenterActivity_ViewBinding finalTarget, UserCenterActivity target) {
        this.binding = finalTarget;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        // The activity's single click method receives the tapped view and must branch on it.
        this.activity.click(p0);
    }
}
