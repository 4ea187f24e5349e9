/*
 * Declares the callbacks the messages screen implements: order lists grouped by title, notice
 * lists for load or refresh, delete results, load and refresh errors, an empty state and the
 * load-more switch.
 */
package com.qualerel.cardriver.activities.msg_new

import com.qualerel.cardriver.db.beans.XGNotification
import com.qualerel.cardriver.mvp.base.BaseView
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean.Data.DataBean

interface NewMsgView : BaseView.LoadingView {
    fun showEmptyState()
    fun onLoadError(message: String?)
    fun setLoadMoreEnabled(enabled: Boolean)
    fun onRefreshError(message: String?)
    fun onDeleteResult(success: Boolean, message: String?)
    fun showNoticeList(dataList: List<DataBean>)
    fun refreshNoticeList(dataList: List<DataBean>)

    fun showGroupedOrders(titleList: List<String>, dataList: List<XGNotification>)
}
