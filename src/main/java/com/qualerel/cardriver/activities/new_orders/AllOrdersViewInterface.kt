/*
 * View contract that AllOrdersNewActivity implements. It covers a full list, an appended list, an
 * empty state with a message, switching load-more on or off and load-more errors, on top of
 * BaseView.LoadingView.
 */
package com.qualerel.cardriver.activities.new_orders

import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import com.qualerel.cardriver.mvp.base.BaseView

interface AllOrdersViewInterface : BaseView.LoadingView {

    fun appendOrders(mobileOrderList: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?>)

    fun showOrders(mobileOrderList: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?>)

    fun showEmptyState(msg: String?, status: Boolean)

    fun updateLoadMoreState(status: Boolean, pageNo: Int)

    fun showLoadMoreError(msg: String?)
}
