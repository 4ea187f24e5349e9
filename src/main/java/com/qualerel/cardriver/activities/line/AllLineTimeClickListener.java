/*
 * Hands each click, with its view, to AllLineTimeActivity.doClick; the ButterKnife debouncing base
 * swallows a second tap that comes before clicks are enabled again.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllLineTimeClickListener extends DebouncingOnClickListener {
  final AllLineTimeActivity_ViewBinding binding;

  final AllLineTimeActivity activity;

  AllLineTimeClickListener(AllLineTimeActivity_ViewBinding binding, AllLineTimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }
}
