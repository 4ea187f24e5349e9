/*
 * Click handler that opens the area drawer from the end edge of the activity's drawer layout,
 * ignoring the clicked view.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View
import androidx.core.view.GravityCompat

/**
 * 打开 area 抽屉
 */
@Suppress("CanBeParameter")
class PickOrderOpenDrawerLambda(private val activity: PickOrderActivity) {
    fun onClick(view: View?) {
        activity.drawerLayout.openDrawer(GravityCompat.END)
    }
}
