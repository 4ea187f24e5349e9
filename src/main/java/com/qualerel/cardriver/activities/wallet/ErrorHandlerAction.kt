/*
 * Runs as a doAsync task for a failed wallet request and immediately posts ErrorMessageAction to
 * the UI thread, which reads errorInfo through this object.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorHandlerAction(val callback: WalletRequestCallback2, val errorInfo: ErrorInfo?) : (AnkoAsyncContext<WalletRequestCallback2>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<WalletRequestCallback2>) {
        return execute(p1)
    }

    fun execute(receiver: AnkoAsyncContext<WalletRequestCallback2>): Unit {
        receiver.uiThread(ErrorMessageAction(this))
    }


}
