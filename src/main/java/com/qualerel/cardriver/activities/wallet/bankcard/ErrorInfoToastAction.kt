/*
 * On the UI thread after a bank card request error, hides the activity's loading state and toasts
 * the error description, which may be null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ErrorInfoToastAction(private val owner: ErrorInfoAnkoBlock) :
    (BankCardRequestCallback) -> Unit {
    override fun invoke(it: BankCardRequestCallback) {
        owner.listener.activity.showLoading(false)
        ToastUtils2.showShort(owner.error?.desc)
    }
}
