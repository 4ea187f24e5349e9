/*
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive before the last one has been
 * handled; doClick forwards each remaining click, with its view, to RegisterFragment3.doClick.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFragment3ClickListenerFour extends DebouncingOnClickListener {
  final RegisterFragment3_ViewBinding binding;

  final RegisterFragment3 fragment;

  RegisterFragment3ClickListenerFour(RegisterFragment3_ViewBinding binding,
      RegisterFragment3 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doClick(view);
  }
}
