package com.qualerel.cardriver.activities.wallet

/**
 * Takes a WalletRequestCallback2 but ignores it. Shows the parent's cancelInfo description,
 * possibly null, as the withdraw result through the view of parent.callback's presenter.
 */
internal class ShowPageCancelDescAction(val parent: CancelAction) : Function1<WalletRequestCallback2, Unit> {
    override fun invoke(p1: WalletRequestCallback2) {
        showPageCancelDesc(p1)
    }

    private fun showPageCancelDesc(p1: WalletRequestCallback2) {
        parent.callback.presenter.walletView.showWithdrawResult(parent.cancelInfo?.desc)
    }
}
