package com.qualerel.cardriver.activities.centre_driver;

import android.view.View;

import butterknife.a.b_2;

/**
 * Back-button click handler that forwards the view to EditCarInfoActivity.doClick.
 */
class EditCarInfoClickListener extends b_2 {
  final EditCarInfoActivity_ViewBinding binding;

  final EditCarInfoActivity activity;

  EditCarInfoClickListener(EditCarInfoActivity_ViewBinding binding,
      EditCarInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.doClick(view);
  }
}
