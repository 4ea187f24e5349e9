package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.EditText

/**
 * Empties the search box, then shows the fragment's full, unfiltered bankCards list again.
 */
internal suspend fun clearSearch(fragment: SelectBankCardBelongFragment, searchInput: EditText){
    searchInput.setText("")
    fragment.updateList(fragment.bankCards)
}
