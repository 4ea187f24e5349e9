/*
 * Passes each of the four listener callbacks to Anko doAsync, using a task object built from this
 * callback and the callback's argument. As a result, each task starts on a background thread.
 * requestInfo is dropped and is not given to any task. The tasks reach the view through the public
 * presenter property.
 */
package com.qualerel.cardriver.activities.wallet

import net.rentarex.RequestListener
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import org.jetbrains.anko.doAsync

class WalletRequestCallback(val presenter: MyWalletPresenter) : RequestListener{

    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync(task = BalanceResultBuilder(this, response))
    }
    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync(task = SuccessTask(this, response))
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync(task = CancelErrorBuilder(this, cancelInfo))
    }

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync(task = ErrorInfoErrorBuilder(this, errorInfo))
    }
}
