/*
 * Builds one header-plus-rows section from a ready header string and the orders of one group;
 * grouping and header text come from the caller. Each row sets its texts from the order and
 * rebuilds a small address view inside its container.
 */
package com.qualerel.cardriver.activities.new_orders

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 同一年月的订单：标题显示单数和月份，每单一行(时间、状态、收入、起终点)
 */
class AllOrdersInYearMonthSection(
        private val header: String,
        private val orders: List<TotalOrderListResBean.Data.MobileOrderListBean?>
) : Section(
        SectionParameters.Builder(R.layout.recycleview_item_all_orders_new)
                .headerResourceId(R.layout.item_fllow_section)
                .build()
) {
    /**
     * Every entry, null included, takes one row.
     */
    override fun getContentItemsTotal(): Int = orders.size

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = HeaderViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as HeaderViewHolder).titleView.text = header
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val order = orders[position]
        // The texts are set on every bind, replacing values left by a recycled row.
        itemHolder.timeView.text = order?.time
        itemHolder.statusView.text = order?.status
        itemHolder.moneyView.text = order?.totalOrderIncome
        // Inflated without a parent, so the root's layout parameters are dropped and the
        // container's defaults apply.
        val view = LayoutInflater.from(itemHolder.itemView.context).inflate(R.layout.item_subpage1, null)
        // Example: startCity A and startAddress B show as "A·B".
        view.findViewById<TextView>(R.id.tv_start_point_pop).text = "${order?.startCity}·${order?.startAddress}"
        view.findViewById<TextView>(R.id.tv_end_point_pop).text = "${order?.endCity}·${order?.endAddress}"
        // 复用的行先清掉旧的起终点
        itemHolder.addressContainer.removeAllViews()
        // Because a view is inflated on every bind, each bound row gets a fresh address view
        // rather than reusing the old one.
        itemHolder.addressContainer.addView(view)
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_title_section)
    }

    private class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(R.id.all_orders_order_time)
        val statusView: TextView = view.findViewById(R.id.all_orders_order_status)
        val moneyView: TextView = view.findViewById(R.id.all_orders_order_money)
        val addressContainer: LinearLayout = view.findViewById(R.id.layout_address_container)
    }
}
