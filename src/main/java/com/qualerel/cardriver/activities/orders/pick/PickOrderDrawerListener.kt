/*
 * Keeps the activity's loading flag and the area selection in step with the drawer. Opening sets
 * the flag and starts a refresh if no areas are loaded yet. Closing clears the flag and throws
 * away selection edits that were not confirmed.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 抽屉的监听
 */
class PickOrderDrawerListener  constructor(private val activity: PickOrderActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerOpened(drawerView: View) {
        activity.isLoading  = true
        //地区列表为空时加载
        if(activity.lineAdapter.getLineCount()<=0){
            activity.swipeRefresh.autoRefresh()
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.isLoading = false
        // This runs on every close, so picks made without pressing the done button are reverted to
        // the saved selection.
        activity.lineAdapter.restoreSelection()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerStateChanged(newState: Int) {}



}
