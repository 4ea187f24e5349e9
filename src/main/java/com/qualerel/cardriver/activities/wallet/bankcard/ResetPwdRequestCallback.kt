/*
 * Receives request outcomes for the BankCardViews owner. Each outcome, together with this
 * callback, goes to a block that Anko doAsync runs off the calling thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class ResetPwdRequestCallback internal constructor(val owner: BankCardViews) : RequestListener {
    /**
     * The nullable RequestInfo is dropped; only the response goes on to the block.
     */
    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync(null, BankCardListResponseLambda(this, response))
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(null, AsyncResponseHandler(this, response))
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(null, CancelInfoAlertLambda(this, info))
    }

    /**
     * The second RequestInfo is ignored; only the error info reaches ErrorInfoAlertLambda.
     */
    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync(null, ErrorInfoAlertLambda(this, info))
    }
}
