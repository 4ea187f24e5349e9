/*
 * On the UI thread, reports a lines response's header rspDesc through onLinesFailed; a null
 * response or header gives null.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowResponseErrorLambda (
    // property from closure
    private val owner: ResponseErrorAsyncLambda) {
    fun showResponseError(it: PickOrderResponseCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onLinesFailed(owner.response?.header?.rspDesc)
    }
}
