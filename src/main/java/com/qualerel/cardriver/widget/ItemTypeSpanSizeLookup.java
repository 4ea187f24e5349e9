/*
 * Sizes grid cells in spans: header, footer and refresh-header positions take a full row, and
 * other positions take one span.
 */
package com.qualerel.cardriver.widget;

import androidx.recyclerview.widget.GridLayoutManager;

class ItemTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final XRecyclerVIew.SpanTypeChecker helper;
    final GridLayoutManager layoutManager;

    ItemTypeSpanSizeLookup(XRecyclerVIew.SpanTypeChecker helper, GridLayoutManager layoutManager) {
        this.helper = helper;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (this.helper.isHeader(position) || this.helper.isFooter(position) || this.helper.isRefreshHeader(position)) {
            // The span count is read on each call, so a span-count change still gives full rows;
            // with 3 spans, a header returns 3.
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
