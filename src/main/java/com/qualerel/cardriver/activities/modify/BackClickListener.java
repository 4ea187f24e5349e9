/*
 * Debounced click handler that ModifyPasswordActivity_ViewBinding attaches to the back button; it
 * forwards the click to ModifyPasswordActivity.doClick, which dispatches on the view id.
 */
package com.qualerel.cardriver.activities.modify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ModifyPasswordActivity_ViewBinding binding;

  final ModifyPasswordActivity activity;

  BackClickListener(ModifyPasswordActivity_ViewBinding binding, ModifyPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClick(view);
  }
}
