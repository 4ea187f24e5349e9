/*
 * Receives the four outcomes of a request made for UnbingBankCardFragment and moves each onto a
 * background task through doAsync. Each handler wraps this callback and its result in a helper,
 * and that helper switches to the UI thread itself. UnbindParseTask does this for onResponse, and
 * BankCardErrorDispatch does it for onError.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class BankCardRequestCallback2(val presenter: UnbingBankCardFragment) : RequestListener {

    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            // Parsing runs off the main thread. Only the parsed bean is handled on the UI thread.
            UnbindParseTask(this@BankCardRequestCallback2, response).parseUnbindResponse(this)
        }
    }

    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            ResponseZbAction(this@BankCardRequestCallback2, response).invoke(this)
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            CancelInfoZbAction(this@BankCardRequestCallback2, cancelInfo).invoke(this)
        }
    }

    override fun onError(error: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            BankCardErrorDispatch(this@BankCardRequestCallback2, error).dispatchToUi(this)
        }
    }
}
