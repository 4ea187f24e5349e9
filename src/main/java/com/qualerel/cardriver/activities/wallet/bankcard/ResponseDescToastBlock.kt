/*
 * Bank card counterpart of ResponseDescToastAction: it hides the activity's loading state and
 * toasts the header description of the response held by SuccessResponseAnkoBlock.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ResponseDescToastBlock(private val owner: SuccessResponseAnkoBlock) :
    (BankCardRequestCallback) -> Unit {
    override fun invoke(it: BankCardRequestCallback) {
        owner.listener.activity.showLoading(false)
        ToastUtils2.showShort(owner.response?.header?.rspDesc)
    }
}
