/*
 * On each click, flips the section's expanded flag and swaps the holder's caption between the
 * expand and collapse texts. It then calls notifyDataSetChanged on the parent adapter so row
 * counts are read again.
 */
package com.qualerel.cardriver.adapters;

import android.view.View;

class ToggleExpandListener implements View.OnClickListener {
    final OrderSection adapter;
    final OrderSection.OrderViewHolder holder;

    ToggleExpandListener(OrderSection adapter, OrderSection.OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.expanded) {
            adapter.expanded = false;
            holder.passengerInfoText.setText("展开详情");
        } else {
            adapter.expanded = true;
            holder.passengerInfoText.setText("收起详情");
        }
        adapter.parentAdapter.notifyDataSetChanged();
    }
}
