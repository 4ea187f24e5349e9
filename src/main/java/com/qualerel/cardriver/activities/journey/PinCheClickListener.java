/*
 * Forwards debounced view clicks to the carpool route activity's onViewClicked handler.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinCheClickListener extends DebouncingOnClickListener {
    final JourneyRouteDrawPinCheActivity_ViewBinding viewBinding;
    final JourneyRouteDrawPinCheActivity activity;

    PinCheClickListener(JourneyRouteDrawPinCheActivity_ViewBinding pinCheActivity_ViewBinding, JourneyRouteDrawPinCheActivity journeyRouteDrawPinCheActivity) {
        this.viewBinding = pinCheActivity_ViewBinding;
        this.activity = journeyRouteDrawPinCheActivity;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's DebouncingOnClickListener calls doClick only for clicks that pass its
        // debounce, so a burst of rapid taps is collapsed before it reaches the activity.
        activity.onViewClicked(view);
    }
}
