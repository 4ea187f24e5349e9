/*
 * Gives header, footer and refresh-header positions a full row and other positions one span,
 * reading the checker from the recycler view.
 */
package com.qualerel.cardriver.widget;

import androidx.recyclerview.widget.GridLayoutManager;

class WrapperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final XRecyclerVIew recyclerView;
    final GridLayoutManager layoutManager;

    WrapperSpanSizeLookup(XRecyclerVIew recyclerView, GridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // The checker is fetched from the view on every call, so replacing it takes effect without
        // creating a new lookup.
        if (recyclerView.spanTypeChecker.isHeader(position) || recyclerView.spanTypeChecker.isFooter(position) || recyclerView.spanTypeChecker.isRefreshHeader(position)) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
