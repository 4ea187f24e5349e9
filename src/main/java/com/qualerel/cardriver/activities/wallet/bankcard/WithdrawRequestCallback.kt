/*
 * Receives request outcomes for the withdrawal screen and moves each of the four callbacks onto a
 * background task with Anko's doAsync. Each callback passes a block that holds this callback,
 * whose fragment is the shared target, along with that event's data.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class WithdrawRequestCallback internal constructor(@JvmField val fragment: BankCardViews) : RequestListener
{
    override fun onResponse(response: JsonResponse, requestInfo: RequestInfo)
    {
        // The null argument attaches no exception handler to the background task.
        doAsync(null, ResponseUiHandler(this, response))
    }

    override fun onSuccess(response: JsonResponse, requestInfo: RequestInfo)
    {
        doAsync(null, ResponseDescAnkoBlock(this, response))
    }

    override fun onCancel(cancelInfo: CancelInfo)
    {
        doAsync(null, CancelInfoAnkoBlock(this, cancelInfo))
    }

    override fun onError(errorInfo: ErrorInfo, requestInfo: RequestInfo)
    {
        doAsync(null, ErrorUiHandler(this, errorInfo))
    }
}
