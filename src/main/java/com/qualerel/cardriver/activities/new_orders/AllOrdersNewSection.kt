/*
 * Renders one order as a header-only section of a sectioned RecyclerView adapter, so each order in
 * the list is one section with no content rows. The header shows the order's time, status and
 * total income, then a route view whose layout depends on how many sub-orders the order has. All
 * the work happens in onBindHeaderViewHolder. It reads the order held since construction and
 * rebuilds the route view on every bind. A null order is tolerated: the text views receive null
 * and the single-leg route is drawn.
 */
package com.qualerel.cardriver.activities.new_orders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The header layout comes from item_fllow_section. The item layout is registered but never
 * inflated, because there are zero content items. The order is nullable and does not change after
 * construction.
 */
class AllOrdersNewSection(
        mActivity: Activity,
        sectionAdapter: SectionedRecyclerViewAdapter,
        m: TotalOrderListResBean.Data.MobileOrderListBean?
) : Section(
        SectionParameters.Builder(R.layout.recycleview_item_all_orders_new)
                .headerResourceId(R.layout.item_fllow_section)
                .build()
) {
    /**
     * Used only to obtain a LayoutInflater for the route views.
     */
    private val context = mActivity
    private val sectionAdapter = sectionAdapter
    private val order = m

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Zero items, so only the header is ever bound; getItemViewHolder and onBindItemViewHolder are never reached for content.
     */
    override fun getContentItemsTotal(): Int = 0

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerViewHolder = holder as HeaderViewHolder
        // Because of the safe calls, a null order sets each of these views to null text.
        headerViewHolder.timeView.text = order?.time
        headerViewHolder.statusView.text = order?.status
        headerViewHolder.moneyView.text = order?.totalOrderIncome

        // A non-empty sub-order list chooses the route layout by its size. A null or empty list
        // goes to the else branch below, which draws the order's own start and end.
        if (order?.subOrderList != null && order?.subOrderList?.size!! > 0) {
            val subOrders = order?.subOrderList!!

            val inflater: LayoutInflater
            inflater = LayoutInflater.from(context)
            // The address layout depends on the number of sub-orders
            when (subOrders?.size) {
                // With one sub-order, the route uses the parent order's start rather than the
                // sub-order's, so it looks the same as the case with no sub-orders.
                1 -> {
                    val view = inflater.inflate(R.layout.item_subpage1, null)
                    val startTextView = view.findViewById<TextView>(R.id.tv_start_point_pop)
                    val endTextView = view.findViewById<TextView>(R.id.tv_end_point_pop)

                    startTextView.text = "${order?.startCity}·${order?.startAddress}"
                    endTextView.text = "${order?.endCity}·${order?.endAddress}"
                    // Headers are recycled, so clearing first stops a reused holder from showing
                    // the previous order's route next to the new one.
                    headerViewHolder.addressContainer.removeAllViews()
                    headerViewHolder.addressContainer.addView(view)
                }
                2 -> {
                    val view = inflater.inflate(R.layout.item_subpage2, null)
                    val startTextView = view!!.findViewById<TextView>(R.id.tv_start_point_pop)
                    val middleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop2)
                    val endTextView = view.findViewById<TextView>(R.id.tv_end_point_pop)

                    // Each stop before the last shows a sub-order's start, and the final stop is
                    // always the parent order's end. So two sub-orders give three points: sub 0
                    // start, sub 1 start, order end.
                    startTextView.text = "${subOrders.get(0).startCity}·${subOrders.get(0).startAddress}"
                    middleTextView.text = "${subOrders.get(1).startCity}·${subOrders.get(1).startAddress}"
                    endTextView.text = "${order?.endCity}·${order?.endAddress}"

                    headerViewHolder.addressContainer.removeAllViews()
                    headerViewHolder.addressContainer.addView(view)

                }
                3 -> {
                    val view = inflater.inflate(R.layout.item_subpage3, null)
                    val startTextView = view!!.findViewById<TextView>(R.id.tv_start_point_pop)
                    val firstMiddleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop2)
                    val lastMiddleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop3)
                    val endTextView = view.findViewById<TextView>(R.id.tv_end_point_pop)

                    // Same pattern with three sub-orders: indexes 0, 1 and 2 fill the first three
                    // stops, and the parent order's end is the fourth.
                    startTextView.text = "${subOrders.get(0).startCity}·${subOrders.get(0).startAddress}"
                    firstMiddleTextView.text = "${subOrders.get(1).startCity}·${subOrders.get(1).startAddress}"
                    lastMiddleTextView.text = "${subOrders.get(2).startCity}·${subOrders.get(2).startAddress}"
                    endTextView.text = "${order?.endCity}·${order?.endAddress}"
                    headerViewHolder.addressContainer.removeAllViews()
                    headerViewHolder.addressContainer.addView(view)

                }
                else -> {
                    // This branch is reached for four or more sub-orders, because the list is
                    // non-empty and sizes 1 to 3 are handled above. Only the first four starts are
                    // shown. With six sub-orders, indexes 0 to 3 fill the stops, indexes 4 and 5
                    // are not drawn, and the end comes from the parent order.
                    val view = inflater.inflate(R.layout.item_subpage4, null)
                    val startTextView = view!!.findViewById<TextView>(R.id.tv_start_point_pop)
                    val firstMiddleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop2)
                    val secondMiddleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop3)
                    val lastMiddleTextView = view.findViewById<TextView>(R.id.tv_start_point_pop4)
                    val endTextView = view.findViewById<TextView>(R.id.tv_end_point_pop)

                    startTextView.text = "${subOrders.get(0).startCity}·${subOrders.get(0).startAddress}"
                    firstMiddleTextView.text = "${subOrders.get(1).startCity}·${subOrders.get(1).startAddress}"
                    secondMiddleTextView.text = "${subOrders.get(2).startCity}·${subOrders.get(2).startAddress}"
                    lastMiddleTextView.text = "${subOrders.get(3).startCity}·${subOrders.get(3).startAddress}"
                    endTextView.text = "${order?.endCity}·${order?.endAddress}"
                    headerViewHolder.addressContainer.removeAllViews()
                    headerViewHolder.addressContainer.addView(view)
                }
            }
        } else {
            // Null or empty sub-order list: builds the same single-leg layout and text as the
            // one-sub-order case, from the parent order's own addresses.
            val view = LayoutInflater.from(context).inflate(R.layout.item_subpage1, null)
            val startTextView = view.findViewById<TextView>(R.id.tv_start_point_pop)
            val endTextView = view.findViewById<TextView>(R.id.tv_end_point_pop)
            startTextView.text = "${order?.startCity}·${order?.startAddress}"
            endTextView.text = "${order?.endCity}·${order?.endAddress}"
            headerViewHolder.addressContainer.removeAllViews()
            headerViewHolder.addressContainer.addView(view)
        }
    }

    /**
     * Left empty because getContentItemsTotal returns zero, so no item rows are ever bound.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

    }

    /**
     * Looks up the four header views once when the holder is created, so each bind only sets text
     * and swaps the route view inside addressContainer.
     */
    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView
        val statusView: TextView
        val moneyView: TextView
        val addressContainer: LinearLayout

        init {
            UMSLEnvelopeBuild.mContext = view.context
            timeView = itemView.findViewById<TextView>(R.id.all_orders_order_time)
            statusView = itemView.findViewById(R.id.all_orders_order_status)
            moneyView = itemView.findViewById(R.id.all_orders_order_money)
            addressContainer = itemView.findViewById(R.id.layout_address_container)
        }
    }
}
