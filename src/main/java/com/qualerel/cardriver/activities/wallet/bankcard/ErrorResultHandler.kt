/*
 * Does the same UI reset as the cancel path, but for an error. It takes the fragment and the error
 * description from parent, not from p1.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ErrorResultHandler(private val parent: ErrorResponseAsync) : Function1<BankCardCallback, Unit> {
    override fun invoke(p1: BankCardCallback) {
        parent.callback.owner.showLoading(false)
        ToastUtils2.showShort(parent.errorInfo?.desc)
        parent.callback.owner.llBankCard.visibility = View.GONE
        parent.callback.owner.llAddCard.visibility = View.VISIBLE
    }
}
