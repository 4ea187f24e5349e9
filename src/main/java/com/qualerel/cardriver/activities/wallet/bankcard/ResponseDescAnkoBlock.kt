/*
 * Background step for a withdraw request response: it does no parsing and only schedules
 * ResponseDescToastAction on the UI thread, and that action reads the response back from this
 * block.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseDescAnkoBlock(
    val owner: WithdrawRequestCallback,
    val response: JsonResponse?
) : (AnkoAsyncContext<WithdrawRequestCallback>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<WithdrawRequestCallback>) {
        receiver.uiThread(ResponseDescToastAction(this))
    }
}
