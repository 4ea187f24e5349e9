/*
 * Copies each app bar state change into the recycler view's appBarState field, so the view can
 * read the latest state.
 */
package com.qualerel.cardriver.widget;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener extends com.jcodecraeer.xrecyclerview.AppBarStateChangeListener {
    final XRecyclerVIew recyclerView;

    AppBarOffsetListener(XRecyclerVIew recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State offset) {
        recyclerView.appBarState = offset;
    }
}
