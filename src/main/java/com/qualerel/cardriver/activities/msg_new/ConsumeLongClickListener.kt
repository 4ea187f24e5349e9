/*
 * A long-click listener that returns true, so it consumes every long press.
 */
package com.qualerel.cardriver.activities.msg_new

import android.view.View

/**
 * 处理长按事件的
 */
internal object ConsumeLongClickListener: View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean = true
}
