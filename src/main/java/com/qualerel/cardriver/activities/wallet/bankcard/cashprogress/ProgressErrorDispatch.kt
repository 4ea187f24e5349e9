/*
 * Holds a failed progress request's ErrorInfo and moves its handling from the background task to
 * the UI thread through ProgressErrorAction.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ProgressErrorDispatch(val parent: CashProgressListener, val info: ErrorInfo?) {

    fun dispatchErrorToUi(receiver: AnkoAsyncContext<CashProgressListener>) {
        receiver.uiThread {
            ProgressErrorAction(this).handleProgressError(it)
        }
    }

}
