/*
 * Hands each click, with its view, to AllLineActivity.doClick; the ButterKnife debouncing base
 * swallows a second tap that comes before clicks are enabled again.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllLineFirstClickListener extends DebouncingOnClickListener {
  final AllLineActivity_ViewBinding binding;

  final AllLineActivity activity;

  AllLineFirstClickListener(AllLineActivity_ViewBinding binding, AllLineActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }
}
