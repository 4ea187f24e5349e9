/*
 * Click handler for the navigation-detail binding: it ignores which view was clicked and calls the
 * activity's onViewClicked. DebouncingOnClickListener decides when doClick runs and drops rapid
 * repeat clicks.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NaviDetailClickListener extends DebouncingOnClickListener {
    final JourneyNaviDetailActivity_ViewBinding binding;
    final JourneyNaviDetailActivity activity;

    NaviDetailClickListener(JourneyNaviDetailActivity_ViewBinding binding, JourneyNaviDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
