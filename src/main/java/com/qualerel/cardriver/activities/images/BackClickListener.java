/*
 * Debounced click handler that the view binding attaches to the back button; each click goes to
 * the activity's doClick, which tells buttons apart by view id.
 */
package com.qualerel.cardriver.activities.images;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Both fields are set once by the constructor; only the activity is used when a click arrives.
 */
class BackClickListener extends DebouncingOnClickListener {
  final ImageDetailActivity_ViewBinding binding;
  final ImageDetailActivity activity;

  BackClickListener(ImageDetailActivity_ViewBinding binding, ImageDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClick(view);
  }
}
