/*
 * On a withdraw click, asks the driver to bind a card when isLoading is false. Otherwise it opens
 * the password dialog only if canUseMoney is above zero.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal fun withdrawClickCoroutine(fragment: BankCardViews) {
	if (!fragment.isLoading) {
		ToastUtils2.showShort("提现请先绑定银行卡")
	} else {
		if (fragment.canUseMoney.toDouble() > 0) {
			fragment.showPwdDialog(fragment.canUseMoney)
		} else {
			ToastUtils2.showShort("可提现金额为0,无法提现")
		}
	}
}
