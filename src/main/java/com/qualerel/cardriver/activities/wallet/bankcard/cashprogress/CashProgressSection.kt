/*
 * Renders one withdrawal record as a section of a sectioned RecyclerView adapter. The section
 * reports no content items, so the record is drawn entirely in its header, bound by
 * onBindHeaderViewHolder from the DataDetail it was given. The header holder looks up its text and
 * image views once. Binding fills in the withdrawal number, amount, reformatted apply time and a
 * status icon. Header and item both use the wallet_cash_progress_list layout.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.CashProgressResBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.text.SimpleDateFormat

/**
 * Section without items that shows one withdrawal record in its header.
 */
class CashProgressSection constructor(private val detail: CashProgressResBean.Data.DataDetail) : Section(SectionParameters.Builder(R.layout.wallet_cash_progress_list).apply {
    headerResourceId(R.layout.wallet_cash_progress_list)
}.build()) {

    // Parses the yyyy-MM-dd HH:mm:ss input and reformats it as month, day, hour and minute,
    // dropping year and seconds. Text that does not match the first pattern makes parse throw
    // ParseException.
    fun formatTime(time: String): String {
        val bs = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val data = bs.parse(time)
        val sd2 = SimpleDateFormat("MM月dd日 HH:mm")
        return sd2.format(data)
    }


    // This holder exists only because the Section contract requires it; with zero content items,
    // none is bound.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    // Zero items are returned, so the record is drawn only through the header binding in onBindHeaderViewHolder.
    override fun getContentItemsTotal(): Int {
        return 0
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
    }

    // The cast holds because getHeaderViewHolder creates the ItemViewHolder for this section's header.
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
            val holder = viewHolder as ItemViewHolder
            holder.dateView.text = "提款单号:${detail.withdrawNo}"
            holder.moneyView.text = "¥${detail.amount}"
            holder.stepView.text = formatTime(detail.applyTime)
            // withdrawalStatus is compared as a string. Only "2" picks the active drawable for
            // both images; any other value, including null, picks the normal one.
            if ("2" == detail.withdrawalStatus) {
                holder.progressIcon.setImageResource(R.drawable.wallet_cash_progress_active)
                holder.picView.setImageResource(R.drawable.wallet_cash_progress_active)
            } else {
                holder.progressIcon.setImageResource(R.drawable.wallet_cash_progress_normal)
                holder.picView.setImageResource(R.drawable.wallet_cash_progress_normal)
            }
    }
    // Holds the header's views, looked up once when the holder is created so that binding does not
    // search the layout again.
    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stepView: TextView
        val moneyView: TextView
        val dateView: TextView
        val picView: ImageView
        val progressIcon: ImageView


        init {
            stepView = itemView.findViewById(R.id.cash_progress_info_num)
            moneyView = itemView.findViewById(R.id.cash_progress_info_money)
            dateView = itemView.findViewById(R.id.cash_progress_info_date)
            picView = itemView.findViewById(R.id.cash_progress_info_pic)
            progressIcon = itemView.findViewById(R.id.cash_precess_3)
        }
    }

    private inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
