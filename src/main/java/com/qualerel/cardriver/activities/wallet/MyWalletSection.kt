/*
 * Draws a single bill as one row in the sectioned adapter. The row is the section header, and the
 * section reports no content items, so item binding never runs. The header and item layouts are
 * both R.layout.m_local_item_text. Bills of type 2 get a yellow marker, a "-¥" prefix and a down
 * icon, while every other type gets the banner1 color, "¥" and an up icon. A detail button shows
 * the bill's comment as a toast, except when the comment is empty or the bill is type 2 with
 * subtype 3.
 */
package com.qualerel.cardriver.activities.wallet

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean.Data.Bill.BillDetail
import com.qualerel.cardriver.tools.utils.ToastUtils2
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.imageResource

class MyWalletSection(
    private val context: Activity,
    private val sectionAdapter: SectionedRecyclerViewAdapter,
    private val data: BillDetail
) : Section(
    SectionParameters.Builder(R.layout.m_local_item_text).apply { headerResourceId(R.layout.m_local_item_text) }
        .build()
) {
    // Returning 0 means the adapter draws only the header of this section.
    override fun getContentItemsTotal(): Int {
        return 0
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {}
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // This cast holds because getHeaderViewHolder always creates a HeadviewHolder.
        val headHolder = holder as HeadviewHolder
        // For example, billType 2 with money "35.00" shows "-¥35.00", while billType 1 shows
        // "¥35.00".
        if (data.billType == 2) {
            headHolder.typeColorView.backgroundColorResource = R.color.ffd919
            headHolder.moneyView.text = "-¥" + data.money
            headHolder.iconView.imageResource = R.mipmap.m_my_local_ic_bill_down
        } else {
            headHolder.typeColorView.backgroundColorResource = R.color.banner1
            headHolder.moneyView.text = "¥" + data.money
            headHolder.iconView.imageResource = R.mipmap.m_my_local_ic_bill_up
        }
        headHolder.typeNameView.text = data.title
        headHolder.detailNameView.text = data.content
        headHolder.timeView.text = data.createTime
        if (!TextUtils.isEmpty(data.comment)) {
            if (data.billType == 2 && data.billSubType == 3) {
                // INVISIBLE keeps the button's space in the layout, so the row lines up the same
                // way with or without it.
                headHolder.typeDetailView.visibility = View.INVISIBLE
            } else {
                headHolder.typeDetailView.visibility = View.VISIBLE
                // The listener is set on every bind, because a recycled holder may still carry one
                // that captured another bill.
                headHolder.typeDetailView.setOnClickListener { view: View? ->
                    ToastUtils2.showShort(
                        data.comment.toString()
                    )
                }
            }
        } else {
            headHolder.typeDetailView.visibility = View.INVISIBLE
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeadviewHolder(view)
    }

    // This holder is never bound, since the section reports zero content items.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    // Looks up the row's views once per holder, so binding a recycled row does no new findViewById
    // calls.
    private inner class HeadviewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeColorView: TextView
        val typeNameView: TextView
        val iconView: ImageView
        val typeDetailView: TextView
        val detailNameView: TextView
        val timeView: TextView
        val moneyView: TextView

        init {
            typeColorView = view.findViewById(R.id.mywallet_type_color)
            typeNameView = view.findViewById(R.id.mywallet_type_name)
            iconView = view.findViewById(R.id.icon_in)
            typeDetailView = view.findViewById(R.id.mywallet_type_detail)
            detailNameView = view.findViewById(R.id.mywallet_detail_name)
            timeView = view.findViewById(R.id.bill_time)
            moneyView = view.findViewById(R.id.bill_money)
        }
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
