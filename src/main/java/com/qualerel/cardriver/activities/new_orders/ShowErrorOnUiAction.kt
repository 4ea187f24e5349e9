/*
 * Carries the activity and error into ErrorMessageLambda, which runOnUi posts with Anko's
 * uiThread. That step is skipped if the context's receiver is already gone.
 */
package com.qualerel.cardriver.activities.new_orders

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Background step for an error of the order list; the message is shown on the UI thread.
 */
class ShowErrorOnUiAction(val activity: AllOrdersNewActivity, val error: ErrorInfo?) {
    fun runOnUi(context: AnkoAsyncContext<OrderListCallback>) {
        context.uiThread(ErrorMessageLambda(this))
    }
}
