/*
 * Forwards any click on the bound view to the activity's back-press handling.
 */
package com.qualerel.cardriver.activities.new_orders

import android.view.View

class BackClickListener(private val activity: AllOrdersNewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
