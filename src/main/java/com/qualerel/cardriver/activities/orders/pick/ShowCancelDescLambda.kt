/*
 * On the UI thread, passes the cancel description of a lines request to onLinesFailed, or null
 * when no CancelInfo was given.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowCancelDescLambda (
    // property from closure
    private val owner: CancelInfoAsyncLambda) {
    fun showCancelDesc(it: PickOrderResponseCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onLinesFailed(owner.cancelInfo?.desc)
    }
}
