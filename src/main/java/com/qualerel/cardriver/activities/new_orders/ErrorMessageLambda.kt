/*
 * Shows the error description through the order view's load-more error display. It reads the
 * activity and the error from the enclosing ShowErrorOnUiAction, not from the callback argument.
 */
package com.qualerel.cardriver.activities.new_orders

class ErrorMessageLambda(private val outer: ShowErrorOnUiAction) : (OrderListCallback) -> Unit {

    override fun invoke(callback: OrderListCallback) {
        showErrorDesc(callback)
    }

    fun showErrorDesc(callback: OrderListCallback) {
        outer.activity.presenter.orderView.showLoadMoreError(outer.error?.desc)
    }
}
