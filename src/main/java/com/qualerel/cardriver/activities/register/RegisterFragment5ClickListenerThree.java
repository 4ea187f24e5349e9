/*
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive before the last one has been
 * handled; doClick passes each remaining click to RegisterFragment5.onViewClicked, which switches
 * on the view id.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFragment5ClickListenerThree extends DebouncingOnClickListener {
  final RegisterFragment5_ViewBinding binding;

  final RegisterFragment5 fragment;

  RegisterFragment5ClickListenerThree(RegisterFragment5_ViewBinding binding,
      RegisterFragment5 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
