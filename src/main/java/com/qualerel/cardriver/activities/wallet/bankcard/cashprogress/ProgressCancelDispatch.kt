/*
 * Holds a cancelled progress request's CancelInfo and moves its handling from the background task
 * to the UI thread through ProgressCancelAction.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ProgressCancelDispatch(val parent: CashProgressListener, val info: CancelInfo?) {

    fun dispatchCancelToUi(receiver: AnkoAsyncContext<CashProgressListener>) {
        receiver.uiThread {
            ProgressCancelAction(this).handleProgressCancel(it)
        }
    }
}
