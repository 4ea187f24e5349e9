/*
 * Forwards an async context to the UI thread by posting a CancelUiHandler, which reads this
 * object's owner callback and its nullable cancel info when it runs.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelInfoUiHandler(
        @JvmField val owner: BankCardRequestCallback3,
        @JvmField val info: CancelInfo?
) : Function1<AnkoAsyncContext<BankCardRequestCallback3>, Unit>
{
    override fun invoke(p1: AnkoAsyncContext<BankCardRequestCallback3>)
    {
        postToUi(p1)
    }

    /**
     * Anko's uiThread skips the block if the context's weakly held callback has already been
     * released.
     */
    private fun postToUi(receiver: AnkoAsyncContext<BankCardRequestCallback3>)
    {
        receiver.uiThread(CancelUiHandler(this))
    }
}
