/*
 * Toggles one expanded flag kept on the owning adapter, switches this holder's label between
 * "expand details" and "collapse details", then refreshes the whole sectioned adapter so rows are
 * re-bound after the flag changes.
 */
package com.qualerel.cardriver.adapters;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderListAdapter.OrderViewHolder holder;

    ExpandClickListener(OrderListAdapter adapter, OrderListAdapter.OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.expanded) {
            adapter.expanded = false;
            holder.expandText.setText("展开详情");
        } else {
            adapter.expanded = true;
            holder.expandText.setText("收起详情");
        }
        adapter.sectionAdapter.notifyDataSetChanged();
    }
}
