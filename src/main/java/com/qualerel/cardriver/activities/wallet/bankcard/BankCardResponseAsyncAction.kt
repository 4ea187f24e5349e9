/*
 * Anko async block that hands itself to BankCardResponseToast and posts it to the main thread,
 * giving the toast access to this object's callback and response.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Response handler for BankCardListCallback; on the main thread, hides loading and toasts the
 * header description through BankCardResponseToast.
 */
internal class BankCardResponseAsyncAction(val callback: BankCardListCallback, val response: JsonResponse?) :
        (AnkoAsyncContext<BankCardListCallback>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<BankCardListCallback>) {
        p.uiThread(BankCardResponseToast(this))
    }
}
