/*
 * Swallows every long press by reporting it handled, so no default long-press action runs.
 */
package com.qualerel.cardriver.activities.notice

import android.view.View

object ConsumeLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
           return true
        }
}
