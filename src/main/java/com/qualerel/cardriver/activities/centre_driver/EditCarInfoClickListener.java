/*
 * Forwards clicks on the back icon to EditCarInfoActivity.doClick, with debouncing so a rapid
 * second tap is dropped.
 */
package com.qualerel.cardriver.activities.centre_driver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCarInfoClickListener extends DebouncingOnClickListener {
  final EditCarInfoActivity_ViewBinding binding;

  final EditCarInfoActivity activity;

  EditCarInfoClickListener(EditCarInfoActivity_ViewBinding binding,
      EditCarInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Reached only through DebouncingOnClickListener's onClick, after its debounce check passes.
    activity.doClick(view);
  }
}
