/*
 * Gives every row a 10-pixel gap above and a 20-pixel gap below. The values are raw pixels and are
 * not scaled for screen density.
 */
package com.qualerel.cardriver.activities.new_orders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = 10
        outRect.bottom = 20
    }

}
