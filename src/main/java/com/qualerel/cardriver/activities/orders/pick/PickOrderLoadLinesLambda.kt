/*
 * Click handler that makes the activity's swipe-refresh layout start a refresh, ignoring the
 * clicked view.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View

/**
 * 点击后重新加载地区列表
 */
@Suppress("CanBeParameter")
class PickOrderLoadLinesLambda(private val activity: PickOrderActivity) {
    fun onClick(v: View?) {
        activity.swipeRefresh.autoRefresh()
    }
}
