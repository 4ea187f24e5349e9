/*
 * Second debounced listener for the search screen; like the first, it passes the clicked view on
 * to the activity's doClick, and the activity tells the views apart by id.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchPoiSecondClickListener extends DebouncingOnClickListener {
  final SearchPOIActivity activity;
  final SearchPOIActivity_ViewBinding binding;

  SearchPoiSecondClickListener(SearchPOIActivity_ViewBinding binding, SearchPOIActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.doClick(p0);
  }
}
