/*
 * Forwards debounced clicks from a view in the journey route activity's view binding to its
 * onViewClicked handler.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteDrawClickListener extends DebouncingOnClickListener {
    final JourneyRouteDrawActivity_ViewBinding viewBinding;
    final JourneyRouteDrawActivity activity;

    RouteDrawClickListener(JourneyRouteDrawActivity_ViewBinding journeyRouteDrawActivity_ViewBinding, JourneyRouteDrawActivity journeyRouteDrawActivity) {
        this.viewBinding = journeyRouteDrawActivity_ViewBinding;
        this.activity = journeyRouteDrawActivity;
    }

    @Override
    public void doClick(View view) {
        // The debounce in DebouncingOnClickListener filters rapid repeat taps, so only clicks that
        // pass it reach the activity.
        activity.onViewClicked(view);
    }
}
