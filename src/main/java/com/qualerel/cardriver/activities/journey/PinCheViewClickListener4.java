/*
 * Passes a click on to the activity's onViewClicked with the clicked view. The Butter Knife base
 * class calls doClick only after it has dropped rapid repeat clicks.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinCheViewClickListener4 extends DebouncingOnClickListener {
  final JourneyRouteDrawPinCheActivity_ViewBinding binding;
  final JourneyRouteDrawPinCheActivity activity;

  PinCheViewClickListener4(JourneyRouteDrawPinCheActivity_ViewBinding binding,
      JourneyRouteDrawPinCheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
