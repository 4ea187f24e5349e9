/*
 * Wraps a request error as an Anko background-task block that reports the error's description to
 * the wallet view on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ErrorInfoHandler(private val callback: WalletRequestCallback3, private val errorInfo: ErrorInfo?) : (AnkoAsyncContext<WalletRequestCallback3>) -> Unit {
    override fun invoke(receives: AnkoAsyncContext<WalletRequestCallback3>) {
        // A null errorInfo gives onError a null message.
        receives.uiThread { callback.presenter.walletView.onError(errorInfo?.desc) }
    }
}
