/*
 * Handles a failed cancel. It hides the loading indicator, toasts the desc from owner.info and
 * swaps the bank-card section for the add-card section, reaching the view through
 * owner.holder.owner. The callback argument passed to invoke is never read.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import android.widget.LinearLayout
import com.qualerel.cardriver.R
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class CancelInfoErrorAction constructor(private val owner: CancelInfoAlertLambda): (ResetPwdRequestCallback)-> Unit {

    override fun invoke(p1: ResetPwdRequestCallback) {
        onCancelFailed(p1)
    }

    fun onCancelFailed(it: ResetPwdRequestCallback) {
        owner.holder.owner.showLoading(false)
        ToastUtils2.showShort(owner.info?.desc)
        owner.holder.owner.view.findViewById<LinearLayout>(R.id.ll_bank_card).visibility = View.GONE
        owner.holder.owner.view.findViewById<LinearLayout>(R.id.bank_card_ll_add_card).visibility = View.VISIBLE
    }
}
