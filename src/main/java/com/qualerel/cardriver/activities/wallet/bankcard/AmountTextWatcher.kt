/*
 * Watches the withdrawal amount field. After every edit it disables the confirm button and resets
 * the balance line to gray, then normalises the text. It enables the button again only for an
 * amount above zero and within canUseMoney, and shows a red over-limit line when the amount is
 * larger.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.qualerel.cardriver.tools.utils.ToastUtils2

class AmountTextWatcher internal constructor(
	private val fragment: BankCardViews,
	private val confirmButton: Button,
	private val balanceText: TextView,
	private val amountEdit: EditText
) : TextWatcher {
	override fun afterTextChanged(s: Editable?) {
		confirmButton.isEnabled = false
		balanceText.text = "可用余额¥${fragment.canUseMoney}"
		balanceText.setTextColor(Color.parseColor("#4a4a4a"))
		// A lone "." becomes "0.". The setText call runs this watcher again on the new text, so
		// this pass stops here.
		if (!TextUtils.isEmpty(s) && s.toString().equals(".")) {
			amountEdit.setText("0$s")
			amountEdit.setSelection(s.toString().length + 1)
			return
		}
		if (!TextUtils.isEmpty(s) && s.toString().contains(".")) {
			val index = s.toString().indexOf(".")
			// More than two digits after the dot are cut off: "0.567" has the dot at index 1, and
			// 5-1-1=3>2, so delete(4, 5) leaves "0.56".
			if (s.toString().length - 1 - index > 2) {
				s!!.delete(index + 3, s.toString().length)
				ToastUtils2.showShort("只能输入小数点后两位")
			}
		}
		// A leading zero that is not followed by "." is dropped, so "05" becomes "5". A second
		// zero, as in "00", also shows a toast.
		if (!TextUtils.isEmpty(s) && s.toString().startsWith("0") && (s.toString().length > 1 && !s.toString().get(
				1
			).toString().equals("."))
		) {
			if (s.toString().get(1).toString().equals("0")) ToastUtils2.showShort("提现金额需为正整数或含两位小数")
			s!!.delete(0, 1)
		}
		if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fragment.canUseMoney) && s.toString().toDouble() > fragment.canUseMoney.toDouble()) {
			balanceText.text = "金额已超过提现金额"
			balanceText.setTextColor(Color.parseColor("#ff0000"))
		} else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(fragment.canUseMoney) && s.toString().toDouble() <= fragment.canUseMoney.toDouble() && s.toString().toDouble() > 0) {
			confirmButton.isEnabled = true
		}

	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

}
