/*
 * Keeps the floating section-letter bar in step with the list while scrolling, passing each scroll
 * event to SortHelper.updateTinLetter.
 */
package com.qualerel.cardriver.activities.register.city

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper

class RecyclerScrollListener internal constructor(private val sortHelper: SortHelper,
                                                  private val tinLayout: LinearLayout, private val tinView: TextView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        sortHelper.updateTinLetter(recyclerView, tinLayout, tinView)
    }
}
