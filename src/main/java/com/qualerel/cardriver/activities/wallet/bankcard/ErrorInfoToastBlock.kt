/*
 * Withdraw-request counterpart of ErrorInfoToastAction: it hides the fragment's loading state and
 * toasts the error description held by its ErrorUiHandler.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ErrorInfoToastBlock(private val owner: ErrorUiHandler) : (WithdrawRequestCallback) -> Unit {
    override fun invoke(it: WithdrawRequestCallback) {
        owner.owner.fragment.showLoading(false)
        ToastUtils2.showShort(owner.error?.desc)
    }
}
