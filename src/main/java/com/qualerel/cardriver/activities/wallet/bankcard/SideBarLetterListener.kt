/*
 * Links a SideBar to a RecyclerView. Each letter change is forwarded unchanged to
 * SortHelper.scrollToLetter together with the RecyclerView, and the letter may be null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SideBar
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortHelper

class SideBarLetterListener(val helper: SortHelper, val recyclerView: RecyclerView): SideBar.OnLetterChangedListener{

    override fun onLetterChanged(index: Int, letter: String?) = helper.scrollToLetter(index, letter, recyclerView)
}
