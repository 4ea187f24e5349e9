/*
 * Turns network listener events into Anko doAsync tasks. Each callback wraps this object and the
 * event data in an action object. The actions shown post their UI work back through Anko's
 * uiThread, which holds this callback weakly. onResponse drives bill paging through
 * ResponseParseAction, and onError shows the error description.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class WalletRequestCallback2(val presenter: MyWalletPresenter) : RequestListener {
    override fun onResponse(jsonResponse: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync(task = ResponseParseAction(this, jsonResponse))
    }

    override fun onSuccess(jsonResponse: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync(task = ShowPageResponseDescBuilder(this, jsonResponse))
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync(task = CancelAction(this, cancelInfo))
    }

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync(task = ErrorHandlerAction(this, errorInfo))
    }


}
