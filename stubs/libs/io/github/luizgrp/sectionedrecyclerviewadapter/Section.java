package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SectionedRecyclerViewAdapter's Section (the library is not served by any registry):
 * one block of rows in the adapter, an optional header followed by its content items.
 */
public abstract class Section {

    final int itemResourceId;
    final Integer headerResourceId;
    /** View type of the header; the items use viewType + 1. Set by the adapter when added. */
    int viewType;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
    }

    /** Rows this section takes in the adapter: the header, if any, plus the content items. */
    final int getSectionItemsTotal() {
        return (headerResourceId != null ? 1 : 0) + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("A section with a header must override getHeaderViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
