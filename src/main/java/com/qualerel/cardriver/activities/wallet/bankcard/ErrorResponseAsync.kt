/*
 * Anko async block that hands itself to ErrorResultHandler and runs it on the main thread, giving
 * the handler access to this object's callback and errorInfo.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Error handler for BankCardCallback; on the main thread ErrorResultHandler hides loading, shows
 * the error and switches to the add-card layout.
 */
internal class ErrorResponseAsync(val callback: BankCardCallback, val errorInfo: ErrorInfo?) :
        (AnkoAsyncContext<BankCardCallback>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<BankCardCallback>) {
        p1.uiThread(ErrorResultHandler(this))
    }
}
