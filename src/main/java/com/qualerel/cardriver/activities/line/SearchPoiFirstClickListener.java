/*
 * Debounced click listener that forwards the clicked view to SearchPOIActivity.doClick;
 * DebouncingOnClickListener ignores clicks that arrive right after one it has just handled.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchPoiFirstClickListener extends DebouncingOnClickListener {
    final SearchPOIActivity activity;
    final SearchPOIActivity_ViewBinding binding;

    SearchPoiFirstClickListener(SearchPOIActivity_ViewBinding binding, SearchPOIActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.doClick(p0);
    }
}
