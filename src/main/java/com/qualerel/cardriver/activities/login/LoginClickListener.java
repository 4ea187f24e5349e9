/*
 * Debounced click handler that LoginActivity_ViewBinding attaches; it forwards each click to
 * LoginActivity.doClick after DebouncingOnClickListener has dropped rapid repeats.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClick(view);
  }
}
