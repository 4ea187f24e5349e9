/*
 * Parses a withdrawal response into a CashMoneyResBean on the calling thread. It then hands the
 * result to CashMoneyResultAction on the UI thread, together with this handler so the action can
 * reach the fragment and the raw response.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.CashMoneyResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseUiHandler(
        @JvmField val owner: WithdrawRequestCallback,
        @JvmField val response: JsonResponse?
) : Function1<AnkoAsyncContext<WithdrawRequestCallback>, Unit>
{
    override fun invoke(p1: AnkoAsyncContext<WithdrawRequestCallback>)
    {
        postToUi(p1)
    }

    private fun postToUi(receiver: AnkoAsyncContext<WithdrawRequestCallback>)
    {
        // A null response gives a null bean, which sends CashMoneyResultAction to its
        // header-description branch.
        val cashMoneyResBean = response?.getResponseBody(CashMoneyResBean::class.java)
        receiver.uiThread(CashMoneyResultAction(this, cashMoneyResBean))
    }
}
