/*
 * Keeps a sticky section title in step with scrolling. On every scroll event, SortHelper updates
 * the given layout and title view for that RecyclerView.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper

class SortScrollListener(val helper: SortHelper, val layout: LinearLayout, val titleView: TextView): RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The base implementation runs first, then the title is refreshed.
        super.onScrolled(recyclerView, dx, dy)
        helper.updateStickyTitle(recyclerView, layout, titleView)
    }
}
