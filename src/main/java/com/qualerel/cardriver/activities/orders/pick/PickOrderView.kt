package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesResBean
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.cardriver.mvp.base.BaseView

/**
 * UI view of [PickOrderActivity]
 */
interface PickOrderView : BaseView.LoadingView {
    /**
     * Get order list success
     * @param data order list
     */
    fun showOrders(data: List<GetGrabOrderListResBean.Data.ParentData>)

    /**
     * Append order list
     * @param data order list
     */
    fun showGrabOrders(data: List<GetGrabOrderListResBean.Data.ParentData>)

    /**
     * Get area list success
     * @param data area list
     */
    fun showLines(data: List<GetAllLinesResBean.Data>)

    /**
     * Get order list failed
     * @param message error message
     */
    fun onOrdersFailed(message: String?)

    /**
     * Get order list failed
     * @param message error message
     */
    fun onOrdersRefreshFailed(message: String?)

    /**
     * Get area list failed
     * @param message error message
     */
    fun onLinesFailed(message: String?)

    /**
     * Order operation result
     * @param success failed = false, success = true
     * @param message error message or toast message
     */
    fun onOperationResult(success: Boolean, message: String?)

    /**
     * Set loadMore enable
     * @param enabled true: enable loadmore, false: disable loadmore
     */
    fun setLoadMoreEnabled(enabled: Boolean)
}
