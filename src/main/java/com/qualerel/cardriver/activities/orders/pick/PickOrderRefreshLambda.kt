/*
 * Handles the drawer's done button. It confirms the edited area selection, requests orders for
 * those areas, closes the drawer and styles the select button by whether any area is chosen.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.text.TextUtils
import android.view.View
import androidx.core.view.GravityCompat
import com.qualerel.cardriver.R

/**
 * area选择之后，点击完成按钮后的事件处理
 */
@Suppress("CanBeParameter")
class PickOrderRefreshLambda(private val activity: PickOrderActivity){
    fun onClick(v: View?) {
        activity.showLoading(true)
        // getSelectedIdsText commits the edits into the saved selection, so it must run before
        // closeDrawer, because closing restores the saved selection.
        activity.keyword = activity.lineAdapter.getSelectedIdsText()
        activity.presenter.loadGrabOrders(activity.keyword)
        activity.drawerLayout.closeDrawer(GravityCompat.END)
        // An empty keyword means no area is selected, which gives the unselected style; orders are
        // still requested with the empty string.
        if(TextUtils.isEmpty(activity.keyword)){
            activity.selectText.setBackgroundResource(R.drawable.shape_sure_unselect)
        }else{
            activity.selectText.setBackgroundResource(R.drawable.shape_sure_select)
        }
    }
}
