/*
 * Click listener that reports the section's parent order to the section's listener as the selected
 * order.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View

/**
 * [PickOrderSection] item click handler
 */
class PickOrderHeaderClickHandler(private val section: PickOrderSection) : View.OnClickListener {
    override fun onClick(v: View?) {
        section.listener.onOrderSelected(section.parentData)
    }
}
