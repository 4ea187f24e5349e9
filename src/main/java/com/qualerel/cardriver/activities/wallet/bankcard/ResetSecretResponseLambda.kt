/*
 * Off the UI thread, parses the response body as a ResetSecretResBean for
 * BankCardRequestCallback3. It then hands the bean to ResetSecretResultLambda on the UI thread;
 * the bean is null when the response is null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.ResetSecretResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResetSecretResponseLambda(
    val outer: BankCardRequestCallback3,
    val response: JsonResponse?
) : (AnkoAsyncContext<BankCardRequestCallback3>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<BankCardRequestCallback3>) {
        handleResponse(p1)
    }

    fun handleResponse(p1: AnkoAsyncContext<BankCardRequestCallback3>) {
        val bean = response?.getResponseBody(ResetSecretResBean::class.java)
        p1.uiThread(ResetSecretResultLambda(this, bean))
    }

}
