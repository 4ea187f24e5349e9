/*
 * Gives every line item in the area list the same fixed spacing.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 地区列表 item直接的间隔设置
 */
class LineItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Indexed assignment calls Rect.set(left, top, right, bottom), so this sets left 20, top
        // 1, right 20 and bottom 20 pixels.
        outRect[20, 1, 20] = 20
    }
}
