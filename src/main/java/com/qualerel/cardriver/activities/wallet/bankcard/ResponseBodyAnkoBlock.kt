/*
 * Background step for a bank card request response: it parses the body as a NoContentResBody off
 * the UI thread, then passes the result to SmsCodeResultAction on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.net.resbeans.NoContentResBody
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseBodyAnkoBlock(
    val listener: BankCardRequestCallback,
    val response: JsonResponse?
) : (AnkoAsyncContext<BankCardRequestCallback>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<BankCardRequestCallback>) {
        // body is null when response is null.
        val body = response?.getResponseBody(NoContentResBody::class.java)
        receiver.uiThread(SmsCodeResultAction(this, body))
    }
}
