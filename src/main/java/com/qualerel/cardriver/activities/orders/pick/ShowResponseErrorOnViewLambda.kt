/*
 * On the UI thread, reports an orders response's header rspDesc through onOrdersFailed; a null
 * response or header gives null.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowResponseErrorOnViewLambda (
    // property from closure
    private val owner: ResponseErrorOnViewAsyncLambda) {
    fun showResponseError(it: PickOrderCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onOrdersFailed(owner.response?.header?.rspDesc)
    }
}
