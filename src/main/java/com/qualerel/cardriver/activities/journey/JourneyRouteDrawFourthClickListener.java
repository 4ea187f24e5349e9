/*
 * Passes a debounced click to activity.onViewClicked, which decides what the tapped view does;
 * quick repeat taps produce only one call through the ButterKnife base class.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JourneyRouteDrawFourthClickListener extends DebouncingOnClickListener {

    final JourneyRouteDrawActivity_ViewBinding binding;

    final JourneyRouteDrawActivity activity;

    JourneyRouteDrawFourthClickListener(JourneyRouteDrawActivity_ViewBinding binding, JourneyRouteDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
