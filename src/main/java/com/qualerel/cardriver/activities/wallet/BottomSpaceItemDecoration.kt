/*
 * Adds a 4-pixel gap below every RecyclerView item. Rect offsets are raw pixels, not dp, so the
 * gap looks smaller on denser screens.
 */
package com.qualerel.cardriver.activities.wallet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 底部间距 item decoration
 */
class BottomSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = 4
    }
}
