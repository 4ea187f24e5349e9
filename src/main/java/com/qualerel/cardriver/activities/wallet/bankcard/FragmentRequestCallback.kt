/*
 * Listens for the outcome of a request issued by BankCardFragment and gives each callback its own
 * helper. A raw response goes to SetCashSecretAction2 and onSuccess goes to ResponseErrorAction.
 * Cancellation goes to CancelInfoXaAction and errors go to ErrorInfoXaAction. Every helper
 * receives this callback, whose owner field holds the fragment.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class FragmentRequestCallback(val owner: BankCardFragment) : RequestListener {

    // Each result is handed to a background task, which posts back to the UI thread itself
    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            SetCashSecretAction2(this@FragmentRequestCallback, response).invoke(this)
        }
    }

    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            ResponseErrorAction(this@FragmentRequestCallback, response).invoke(this)
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            CancelInfoXaAction(this@FragmentRequestCallback, cancelInfo).invoke(this)
        }
    }

    override fun onError(error: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            ErrorInfoXaAction(this@FragmentRequestCallback, error).invoke(this)
        }
    }
}
