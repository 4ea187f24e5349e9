/*
 * Debounced click handler that ModifyPasswordActivity_ViewBinding attaches to the complete button;
 * it forwards the click to ModifyPasswordActivity.doClick, which runs the password checks.
 */
package com.qualerel.cardriver.activities.modify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final ModifyPasswordActivity_ViewBinding binding;

  final ModifyPasswordActivity activity;

  SubmitClickListener(ModifyPasswordActivity_ViewBinding binding, ModifyPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClick(view);
  }
}
