/*
 * Anko async block that hands itself to ResponseDescToastBlock and runs it on the UI thread,
 * giving that block access to this object's listener and response.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Success handler for BankCardRequestCallback; the toast of the header description runs on the UI
 * thread through ResponseDescToastBlock.
 */
internal class SuccessResponseAnkoBlock(
    val listener: BankCardRequestCallback,
    val response: JsonResponse?
) : (AnkoAsyncContext<BankCardRequestCallback>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<BankCardRequestCallback>) {
        receiver.uiThread(ResponseDescToastBlock(this))
    }
}
