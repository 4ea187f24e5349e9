/*
 * Ignores its SetCashSecretCallback argument and passes the parent handler's response header
 * description, possibly null, to the wallet view's onError.
 */
package com.qualerel.cardriver.activities.wallet

internal class ErrorDisplayAction(val parent: ErrorResponseHandler) : (SetCashSecretCallback) -> Unit {
    override fun invoke(p1: SetCashSecretCallback) {
        return handleError(p1)
    }

    fun handleError(it: SetCashSecretCallback): Unit {
        parent.callback.presenter.walletView.onError(parent.response?.header?.rspDesc)
    }


}
