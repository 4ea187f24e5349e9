/*
 * Click listener for RegisterFragment1 views. Clicks that pass ButterKnife's debounce filter are
 * forwarded, view unchanged, to the fragment's doClick.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Fragment1ClickForwarder8 extends DebouncingOnClickListener {
  final RegisterFragment1_ViewBinding binding;

  final RegisterFragment1 fragment;

  Fragment1ClickForwarder8(RegisterFragment1_ViewBinding binding, RegisterFragment1 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doClick(view);
  }
}
