/*
 * Hides the loading indicator and toasts the error description, both reached through the
 * BankCardErrorDispatch owner. It ignores its argument and switches no thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

class ErrorInfoZbToast(private val owner: BankCardErrorDispatch) : Function1<BankCardRequestCallback2, Unit> {

    override fun invoke(it: BankCardRequestCallback2) {
        owner.callback.presenter.showLoading(false)
        ToastUtils2.showShort(owner.errorInfo?.desc)
    }

}
