/*
 * Fills the amount field with the fragment's canUseMoney, or "0.00" when that is empty, then makes
 * it focusable with the cursor at the end.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import android.widget.EditText

internal fun amountFocusCoroutine(fragment: BankCardViews, amountEdit: EditText) {
	if (TextUtils.isEmpty(fragment.canUseMoney)) {
		amountEdit.setText("0.00")
	} else {
		amountEdit.setText(fragment.canUseMoney)
	}
	amountEdit.isFocusable = true
	amountEdit.setSelection(amountEdit.text.toString().length)
}
