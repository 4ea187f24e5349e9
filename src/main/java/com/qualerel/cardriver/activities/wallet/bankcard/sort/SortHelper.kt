/*
 * Remembers the list last given to getLetters or buildIndex and uses it to scroll a RecyclerView
 * to a letter's first entry and to set a floating letter title from the first visible row. Call
 * getLetters first, or the other calls see an empty list.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.sort

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list last indexed: gives its letters to the side bar, scrolls to a letter and keeps the
 * floating letter title in step with the first visible row.
 */
class SortHelper {
    private var list: List<SortModel> = ArrayList()

    fun getLetters(list: List<SortModel>): List<String> {
        this.list = list
        // Letters in first-seen order without duplicates; e.g. A, A, B, # gives A, B, #.
        return list.map { it.letter }.distinct()
    }

    fun buildIndex(list: List<SortModel>): List<String> = getLetters(list)

    fun scrollToLetter(index: Int, letter: String?, recyclerView: RecyclerView) {
        // A null letter, or one with no entry, leaves the list where it is.
        val position = list.indexOfFirst { it.letter == letter }
        if (position < 0) return
        val manager = recyclerView.layoutManager
        // Offset 0 puts the letter's first row at the top; other layout managers only make it
        // visible.
        if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, 0)
        else recyclerView.scrollToPosition(position)
    }

    fun updateTinLetter(recyclerView: RecyclerView, tinLayout: LinearLayout, tinLetterView: TextView) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstVisibleItemPosition()
        // -1 when no row is visible; the title is hidden then.
        if (position < 0 || position >= list.size) {
            tinLayout.visibility = View.GONE
            return
        }
        tinLayout.visibility = View.VISIBLE
        tinLetterView.text = list[position].letter
    }

    fun updateStickyTitle(recyclerView: RecyclerView, tinLayout: LinearLayout, tinLetterView: TextView) =
        updateTinLetter(recyclerView, tinLayout, tinLetterView)
}
