/*
 * Carries a failed request's ErrorInfo, with its callback, from the background task onto the UI
 * thread, where ErrorInfoZbToast handles it.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class BankCardErrorDispatch(val callback: BankCardRequestCallback2, val errorInfo: ErrorInfo?) {

    fun dispatchToUi(receiver: AnkoAsyncContext<BankCardRequestCallback2>) {
        receiver.uiThread {
            ErrorInfoZbToast(this@BankCardErrorDispatch).invoke(it)
        }
    }
}
