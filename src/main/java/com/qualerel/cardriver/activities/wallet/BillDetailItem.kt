/*
 * Acts as a header-only section. It reports zero content items, so the adapter shows just the
 * header, which displays the title and calls onClick when tapped. Item and header share the same
 * layout and holder type.
 */
package com.qualerel.cardriver.activities.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 账单列表的日期分组标题，点击时回调
 */
class BillDetailItem(private val title: String?, private val onClick: () -> Unit) : Section(
    SectionParameters.Builder(R.layout.item_bill_date_header).apply { headerResourceId(R.layout.item_bill_date_header) }
        .build()
) {
    override fun getContentItemsTotal(): Int = 0

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = HeaderHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {}

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = HeaderHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as HeaderHolder
        // A null title shows an empty header.
        headerHolder.titleView.text = title
        // The listener is set on each bind, so a recycled header view always calls this section's
        // onClick.
        headerHolder.itemView.setOnClickListener { onClick() }
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_title_section)
    }
}
