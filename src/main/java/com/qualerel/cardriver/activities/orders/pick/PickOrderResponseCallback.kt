/*
 * Listens for the all-lines request and passes each outcome to the view through the presenter.
 * Every callback starts a doAsync task that holds this callback and the payload, and that task
 * then moves to the UI thread. onResponse parses the body into lines, while onSuccess, onCancel
 * and onError each pass a description to onLinesFailed.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync

class PickOrderResponseCallback internal constructor(
    internal val presenter: PickOrderPresenter
) : RequestListener {

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = AllLinesAsyncLambda(this, response)::runOnUi)
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = ResponseErrorAsyncLambda(this, response)::runOnUi)
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(task = CancelInfoAsyncLambda(this, info)::runOnUi)
    }

    override fun onError(info: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync(task = ErrorInfoAsyncLambda(this, info)::runOnUi)
    }

}
