/*
 * Receives the network results of a request made for BankCardFragment and hands each one to a
 * helper block. Only onResponse parses the body as SetCashSecretResBean, which it does off the
 * main thread before posting SetCashSecretResultHandler to the UI thread. The success, cancel and
 * error blocks run through doAsync on a background thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Request callback used by [BankCardFragment]; every result is handled asynchronously.
 */
class BankCardRequestCallback4(val fragment: BankCardFragment) : RequestListener {

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            // bean is null when the response itself is null, and the handler receives it that way.
            val bean = response?.getResponseBody(SetCashSecretResBean::class.java)
            uiThread(SetCashSecretResultHandler(this@BankCardRequestCallback4, bean, response))
        }
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = JsonResponseAlertBlock(this, response))
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(task = CancelInfoAlertBlock(this, info))
    }

    override fun onError(error: ErrorInfo?, info: RequestInfo?) {
        doAsync(task = BankCardErrorAlertBlock(this, error))
    }
}
