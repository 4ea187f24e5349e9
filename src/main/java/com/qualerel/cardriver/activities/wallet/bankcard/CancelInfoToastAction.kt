/*
 * Runs on the UI thread after a withdraw request is cancelled: it hides the fragment's loading
 * state, then shows the cancel description as a toast.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class CancelInfoToastAction(private val owner: CancelInfoAnkoBlock) : (WithdrawRequestCallback) ->
Unit {
    override fun invoke(it: WithdrawRequestCallback) {
        owner.owner.fragment.showLoading(false)
        ToastUtils2.showShort(owner.info?.desc)
    }
}
