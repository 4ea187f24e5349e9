/*
 * Forwards each click that ButterKnife's debouncing listener lets through to
 * CarInoActivity.doClick with the same view, keeping the view binding alongside the activity.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInoClickListener extends DebouncingOnClickListener {
  final CarInoActivity_ViewBinding binding;
  final CarInoActivity activity;
  
  CarInoClickListener(CarInoActivity_ViewBinding binding, CarInoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }

}
