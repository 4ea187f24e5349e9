/*
 * Parses a wallet response into IncomeandExpensesResBean on the doAsync background thread, then
 * posts BillResponseAction with the result to the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseParseAction(val callback: WalletRequestCallback2, val jsonResponse: JsonResponse?) : (AnkoAsyncContext<WalletRequestCallback2>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<WalletRequestCallback2>) {
        return execute(p1)
    }

    fun execute(receiver: AnkoAsyncContext<WalletRequestCallback2>): Unit {
        // A null jsonResponse gives a null body, which BillResponseAction reports using the header
        // description, itself null in that case.
        receiver.uiThread(BillResponseAction(this, jsonResponse?.getResponseBody<IncomeandExpensesResBean>(IncomeandExpensesResBean::class.java)))
    }


}
