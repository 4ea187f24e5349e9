/*
 * Filters the bank list as the user types. After each edit, non-empty text shows the clear button
 * and lists only the fragment's filterBankCardsFor results. Empty text hides the button and
 * restores the full bankCards list. Either way, tinLetterView shows the first shown item's letter,
 * or nothing when that list is empty.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel

class SearchTextWatcher(val fragment: SelectBankCardBelongFragment, val clearSearch: ImageView): TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        editable.run {
            if (isNotEmpty()){
                clearSearch.visibility = View.VISIBLE
                fragment.filterBankCardsFor(toString()).apply{
                    if(!isEmpty()){
                        // The cast relies on the filter result holding SortModel items.
                        fragment.tinLetterView.text = (this[0] as SortModel).letter
                    }else{
                        fragment.tinLetterView.text = ""
                    }
                    fragment.updateList(this)
                }
            }else{
                clearSearch.visibility = View.GONE
                if(!fragment.bankCards.isEmpty()){
                    fragment.tinLetterView.text = (fragment.bankCards[0] as SortModel).letter
                }else{
                    fragment.tinLetterView.text = ""
                }
                fragment.updateList(fragment.bankCards)
            }
        }
    }

    /**
     * Only the final text matters, so the before and during change callbacks do nothing.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
