/*
 * On the UI thread, hides the withdraw fragment's loading state and toasts the response header's
 * description; a missing response or header gives a null message.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ResponseDescToastAction(private val owner: ResponseDescAnkoBlock) :
    (WithdrawRequestCallback) -> Unit {
    override fun invoke(it: WithdrawRequestCallback) {
        owner.owner.fragment.showLoading(false)
        ToastUtils2.showShort(owner.response?.header?.rspDesc)
    }
}
