package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseDescAnkoBlock(
    val owner: BankCardOwner,
    val response: JsonResponse?
) : (AnkoAsyncContext<BankCardOwner>) -> Unit {
    /**
     * Hands the toast to the UI thread; the response is only read there.
     */
    override fun invoke(receiver: AnkoAsyncContext<BankCardOwner>) {
        receiver.uiThread(ResponseDescToastAction(this))
    }
}
