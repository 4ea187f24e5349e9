package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Hands the response to BankCardResponseToast on the UI thread via this block.
 */
internal class JsonResponseAlertBlock(val parent: BankCardRequestCallback4, val response: JsonResponse?): (AnkoAsyncContext<BankCardRequestCallback4>)->Unit {

    override fun invoke(it: AnkoAsyncContext<BankCardRequestCallback4>) = buildAlert(it)

    fun buildAlert(it: AnkoAsyncContext<BankCardRequestCallback4>) {
        it.uiThread(BankCardResponseToast(this))
    }
}
