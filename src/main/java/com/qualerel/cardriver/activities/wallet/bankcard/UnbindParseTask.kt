/*
 * Parses the unbind-card response into UnbindBankCardResBean on the background thread. It then
 * passes the bean, which may be null, to UnbindResultAction on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.UnbindBankCardResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class UnbindParseTask(val parent: BankCardRequestCallback2, val response: JsonResponse?) {

    fun parseUnbindResponse(receiver: AnkoAsyncContext<BankCardRequestCallback2>) {
        // A null response gives a null bean, which sends UnbindResultAction to its header
        // fallback.
        val bean = response?.getResponseBody(UnbindBankCardResBean::class.java)

        receiver.uiThread {
            UnbindResultAction(this, bean).handleUnbindResult(it)
        }
    }
}
