/*
 * On pull-to-refresh, shows loading, empties both area selection maps and asks the presenter for
 * the full area list again.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 刷新时清空地区选择并重新加载地区列表
 */
class PickOrderRefreshListener(private val activity: PickOrderActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.showLoading(true)
        // Clearing first lets setLines rebuild the selection only from the areas that are in
        // service in the new data.
        activity.lineAdapter.clearSelection()
        activity.presenter.loadAllLines()
    }
}
