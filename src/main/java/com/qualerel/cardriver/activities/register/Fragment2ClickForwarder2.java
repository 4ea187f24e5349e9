package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on a bound view of RegisterFragment2 to the fragment's doClick; the binding
 * field is stored but not used here.
 */
class Fragment2ClickForwarder2 extends b_2 {
  final RegisterFragment2_ViewBinding binding;

  final RegisterFragment2 fragment;

  Fragment2ClickForwarder2(RegisterFragment2_ViewBinding binding, RegisterFragment2 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.doClick(view);
  }
}
