/*
 * Shows the failed request's ErrorInfo description on the wallet view as a withdraw result; a null
 * errorInfo passes null.
 */
package com.qualerel.cardriver.activities.wallet

internal class ErrorMessageAction(val parent: ErrorHandlerAction) : (WalletRequestCallback2) -> Unit {
    override fun invoke(p1: WalletRequestCallback2) {
        return showError(p1)
    }

    fun showError(it: WalletRequestCallback2): Unit {
        parent.callback.presenter.walletView.showWithdrawResult(parent.errorInfo?.desc)
    }


}
