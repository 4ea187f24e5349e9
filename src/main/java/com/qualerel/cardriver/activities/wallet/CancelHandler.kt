/*
 * Wraps a request cancellation as an Anko background-task block that reports the cancellation's
 * description to the wallet view on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CancelHandler(private val callback: WalletRequestCallback3, private val cancelInfo: CancelInfo?) : (AnkoAsyncContext<WalletRequestCallback3>) -> Unit {
    override fun invoke(receives: AnkoAsyncContext<WalletRequestCallback3>) {
        // A null cancelInfo gives onError a null message.
        receives.uiThread { callback.presenter.walletView.onError(cancelInfo?.desc) }
    }
}
