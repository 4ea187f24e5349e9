/*
 * Reports a failed bank-card response. The posted block hides the owner's loading indicator and
 * toasts the response header's description, which may be null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class JsonResponseErrorUiHandler(
        @JvmField val owner: BankCardRequestCallback3,
        @JvmField val response: JsonResponse
) : Function1<AnkoAsyncContext<BankCardRequestCallback3>, Unit>
{
    override fun invoke(p1: AnkoAsyncContext<BankCardRequestCallback3>) = postToUi(p1)

    private fun postToUi(receiver: AnkoAsyncContext<BankCardRequestCallback3>)
    {
        // Nothing is shown if the async context's weakly held callback has already been released.
        receiver.uiThread {
            owner.callbackOwner.showLoading(false)
            ToastUtils2.showShort(response.header?.rspDesc)
        }
    }
}
