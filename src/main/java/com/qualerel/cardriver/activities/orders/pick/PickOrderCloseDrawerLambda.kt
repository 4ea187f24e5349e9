/*
 * Click handler that closes the area drawer docked at the end edge of the activity's drawer
 * layout, ignoring the clicked view.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View
import androidx.core.view.GravityCompat

/**
 * 关闭 area抽屉
 */
@Suppress("CanBeParameter")
class PickOrderCloseDrawerLambda(private val activity: PickOrderActivity){
    fun onClick(v: View?) {
        activity.drawerLayout.closeDrawer(GravityCompat.END)
    }
}
