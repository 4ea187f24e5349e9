/*
 * Rebuilds the order list from an Anko async block, on the UI thread. It removes every existing
 * section, adds one AllOrdersNewSection per order, and then tells the adapter the whole data set
 * changed.
 */
package com.qualerel.cardriver.activities.new_orders

import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class OrderListUpdateLambda(
        private val activity: AllOrdersNewActivity,
        private val orders: List<TotalOrderListResBean.Data.MobileOrderListBean>?
) : (AnkoAsyncContext<AllOrdersNewActivity>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<AllOrdersNewActivity>) {
        configureList(context)
    }

    fun configureList(context: AnkoAsyncContext<AllOrdersNewActivity>) {
        context.uiThread {
            activity.sectionAdapter.removeAllSections()
            // A null or empty list leaves the adapter with no sections.
            if (!orders.isNullOrEmpty()) {
                for (order in orders) {
                    val section = AllOrdersNewSection(
                            activity,
                            activity.sectionAdapter,
                            order
                    )
                    activity.sectionAdapter.addSection(section)
                }
            }
            // Called even when no sections were added, so the rows of the previous list still
            // disappear.
            activity.sectionAdapter.notifyDataSetChanged()
        }
    }
}
