/*
 * Holds a progress request's JsonResponse and moves its handling from the background task to the
 * UI thread through ProgressSuccessAction.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ProgressSuccessDispatch(val parent: CashProgressListener, val response: JsonResponse?) {

    fun dispatchSuccessToUi(receiver: AnkoAsyncContext<CashProgressListener>) {
        receiver.uiThread {
            ProgressSuccessAction(this).handleProgressSuccess(it)
        }
    }
}
