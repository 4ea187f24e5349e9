/*
 * Sends debounced clicks on the back icon to EditDriverInfoActivity.doClick, so a quick second tap
 * is ignored.
 */
package com.qualerel.cardriver.activities.centre_driver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditDriverInfoClickListener extends DebouncingOnClickListener {
  final EditDriverInfoActivity_ViewBinding binding;

  final EditDriverInfoActivity activity;

  EditDriverInfoClickListener(EditDriverInfoActivity_ViewBinding binding,
      EditDriverInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only once DebouncingOnClickListener's onClick has let the click through.
    activity.doClick(view);
  }
}
