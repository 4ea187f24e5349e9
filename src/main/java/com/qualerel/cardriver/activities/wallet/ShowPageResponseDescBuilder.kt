/*
 * Task body for an Anko doAsync call on a WalletRequestCallback2. invoke hops to the UI thread and
 * shows the response header's rspDesc, possibly null, as the withdraw result.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ShowPageResponseDescBuilder(val owner: WalletRequestCallback2, val response: JsonResponse?) : Function1<AnkoAsyncContext<WalletRequestCallback2>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<WalletRequestCallback2>) {
        showOnUi(p1)
    }

    private fun showOnUi(p1: AnkoAsyncContext<WalletRequestCallback2>) {
        // Anko's uiThread skips the block when the context's weakly held receiver has already been
        // collected.
        p1.uiThread {
            owner.presenter.walletView.showWithdrawResult(response?.header?.rspDesc)
        }
    }
}
