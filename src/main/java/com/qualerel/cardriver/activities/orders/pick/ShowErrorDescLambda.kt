/*
 * On the UI thread, passes the error description of a lines request to onLinesFailed, or null when
 * no ErrorInfo was given.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowErrorDescLambda (
    // property from closure
    private val owner: ErrorInfoAsyncLambda) {
    fun showErrorDesc(it: PickOrderResponseCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onLinesFailed(owner.errorInfo?.desc)
    }
}
