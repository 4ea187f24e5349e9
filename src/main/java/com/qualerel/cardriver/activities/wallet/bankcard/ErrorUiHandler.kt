/*
 * Bridges a withdrawal request error to the UI thread. When invoked with an async context, it
 * posts an ErrorInfoToastBlock that holds this handler and, through it, the error.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorUiHandler(
        @JvmField val owner: WithdrawRequestCallback,
        @JvmField val error: ErrorInfo
) : Function1<AnkoAsyncContext<WithdrawRequestCallback>, Unit>
{
    override fun invoke(p1: AnkoAsyncContext<WithdrawRequestCallback>)
    {
        postToUi(p1)
    }

    private fun postToUi(receiver: AnkoAsyncContext<WithdrawRequestCallback>)
    {
        receiver.uiThread(ErrorInfoToastBlock(this))
    }
}
