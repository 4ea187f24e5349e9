/*
 * Runs on the UI thread after a failed card-list load. It hides loading, toasts the response
 * header's rspDesc, and shows the add-card panel in place of the card panel.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class LoadFailedLambda(private val outer: FailureLambda) : (BankCardCallback) -> Unit {

    override fun invoke(p1: BankCardCallback) {
        this.onLoadFailed(p1)
    }

    fun onLoadFailed(p1: BankCardCallback) {
        outer.outer.owner.showLoading(false)
        val message = outer.response?.header?.rspDesc
        ToastUtils2.showShort(message)
        outer.outer.owner.llBankCard.visibility = View.GONE
        outer.outer.owner.llAddCard.visibility = View.VISIBLE
    }

}
