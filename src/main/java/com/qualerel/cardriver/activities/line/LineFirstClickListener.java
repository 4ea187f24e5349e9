/*
 * Hands each click, with its view, to LineActivity.doClick; the ButterKnife debouncing base
 * swallows a second tap that comes before clicks are enabled again.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LineFirstClickListener extends DebouncingOnClickListener {
  final LineActivity_ViewBinding binding;

  final LineActivity activity;

  LineFirstClickListener(LineActivity_ViewBinding binding, LineActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }
}
