/*
 * Background step for a failed BankCardCallback request. It keeps the response and posts
 * LoadFailedLambda to the UI thread, where the toast and panels are updated.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class FailureLambda(val outer: BankCardCallback, val response: JsonResponse?) :
    (AnkoAsyncContext<BankCardCallback>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<BankCardCallback>) {
        handleFailure(p1)
    }

    fun handleFailure(p1: AnkoAsyncContext<BankCardCallback>) {
        p1.uiThread(LoadFailedLambda(this))
    }

}
