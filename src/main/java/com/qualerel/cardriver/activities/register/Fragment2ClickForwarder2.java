/*
 * Click listener for RegisterFragment2 views. ButterKnife's debouncing base class filters out
 * quick repeats, and each accepted click goes unchanged to the fragment's doClick.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Fragment2ClickForwarder2 extends DebouncingOnClickListener {
  final RegisterFragment2_ViewBinding binding;

  final RegisterFragment2 fragment;

  Fragment2ClickForwarder2(RegisterFragment2_ViewBinding binding, RegisterFragment2 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doClick(view);
  }
}
