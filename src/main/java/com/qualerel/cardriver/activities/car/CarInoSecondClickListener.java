/*
 * Passes each click that survives ButterKnife's debounce on to CarInoActivity.doClick with the
 * clicked view; the binding is kept next to the activity.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInoSecondClickListener extends DebouncingOnClickListener {
  final CarInoActivity_ViewBinding binding;
  final CarInoActivity activity;
  
  CarInoSecondClickListener(CarInoActivity_ViewBinding binding, CarInoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }

}
