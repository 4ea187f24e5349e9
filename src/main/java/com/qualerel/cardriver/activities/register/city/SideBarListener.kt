/*
 * Passes side-bar letter selections to SortHelper.scrollToLetter so that the city list jumps to
 * that letter's section.
 */
package com.qualerel.cardriver.activities.register.city

import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SideBar
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper

internal class SideBarListener internal constructor(private val sortHelper: SortHelper, private val listView: RecyclerView
) : SideBar.OnLetterChangedListener {

    override fun onLetterChanged(index: Int, letter: String?) {
        sortHelper.scrollToLetter(index, letter, listView)
    }
}
