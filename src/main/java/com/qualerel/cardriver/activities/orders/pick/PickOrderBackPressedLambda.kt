/*
 * Click handler that passes a view click on to the activity's back-press handling and ignores the
 * clicked view.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View

/**
 * 返回按钮事件
 */
@Suppress("CanBeParameter")
class PickOrderBackPressedLambda(private val activity: PickOrderActivity){
    fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
