/*
 * Click listener for RegisterFragment3 views. After ButterKnife's debouncing base class drops
 * rapid repeat clicks, doClick passes the clicked view unchanged to the fragment's doClick.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Fragment3ClickForwarder1 extends DebouncingOnClickListener {
  final RegisterFragment3_ViewBinding binding;

  final RegisterFragment3 fragment;

  Fragment3ClickForwarder1(RegisterFragment3_ViewBinding binding, RegisterFragment3 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.doClick(view);
  }
}
