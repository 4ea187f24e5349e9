/*
 * Receives request outcomes for BankCardActivity. Each callback moves the outcome off the calling
 * thread with Anko doAsync and hands it to its own block object, which later hops back to the UI
 * thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class BankCardRequestCallback internal constructor(val activity: BankCardActivity) : RequestListener {

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(null, SuccessResponseAnkoBlock(this, response))
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(null, CancelResponseAlertLambda(this, info))
    }

    /**
     * The second RequestInfo argument is dropped; only the error info reaches the block.
     */
    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync(null, ErrorInfoAnkoBlock(this, info))
    }

    /**
     * Only the response goes on, to the block that parses it as a NoContentResBody.
     */
    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo) {
        doAsync(null, ResponseBodyAnkoBlock(this, response))
    }

}
