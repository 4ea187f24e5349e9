/*
 * On the UI thread, passes the error description of an orders request to onOrdersFailed, or null
 * when no ErrorInfo was given.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowErrorDescOnViewLambda (
    // property from closure
    private val owner: ErrorInfoOnViewAsyncLambda) {
    fun showErrorDesc(it: PickOrderCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onOrdersFailed(owner.errorInfo?.desc)
    }
}
