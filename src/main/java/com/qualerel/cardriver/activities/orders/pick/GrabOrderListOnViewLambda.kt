/*
 * Applies a grab-order list response to the presenter on the UI thread. A bean with code "200" and
 * a non-null list replaces the presenter's paging fields and grabOrders and shows the orders; any
 * other bean reports its msg, and a missing bean reports the response header's rspDesc.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean

internal class GrabOrderListOnViewLambda (
    // property from closure
    private val owner: GrabListBeanBlock, val bean: GetGrabOrderListResBean?) {
    fun showGrabOrders(it: PickOrderCallback): Unit {
        if (bean != null) {
            val presenter = owner.owner.presenter
            val data = bean.data
            if ("200" == bean.code && data != null && data.list != null) {
                presenter.totalPages = data.pages
                presenter.page = data.currentPage
                // Load more stays enabled only while another page remains: pages 5 with
                // currentPage 3 gives 5 > 4, which is true, while currentPage 4 gives 5 > 5, which
                // is false.
                presenter.view.setLoadMoreEnabled(presenter.totalPages > presenter.page + 1)
                // The list is cleared first, so each successful response replaces the shown orders
                // instead of adding to them.
                presenter.grabOrders.clear()
                presenter.grabOrders.addAll(data.list)
                presenter.view.showOrders(presenter.grabOrders)
            } else {
                presenter.view.onOrdersFailed(bean.msg)
            }
        } else {
            owner.owner.presenter.view.onOrdersFailed(owner.response?.header?.rspDesc)
        }
    }
}
