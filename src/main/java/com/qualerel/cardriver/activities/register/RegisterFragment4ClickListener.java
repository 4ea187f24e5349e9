/*
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive before the last one has been
 * handled; doClick forwards each remaining click, with its view, to RegisterFragment4.doClick.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFragment4ClickListener extends DebouncingOnClickListener {
  final RegisterFragment4_ViewBinding binding;

  final RegisterFragment4 fragment;

  RegisterFragment4ClickListener(RegisterFragment4_ViewBinding binding,
      RegisterFragment4 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doClick(view);
  }
}
