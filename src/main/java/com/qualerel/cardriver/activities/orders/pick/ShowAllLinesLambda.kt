/*
 * Decides on the UI thread how a parsed lines response reaches the view.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesResBean

internal class ShowAllLinesLambda (
    // property from closure
    private val owner: AllLinesAsyncLambda, val bean: GetAllLinesResBean?) {
    fun showAllLines(it: PickOrderResponseCallback): Unit {
        if (bean != null) {
            // Only code "200" counts as success and shows bean.data; any other code sends bean.msg
            // to onLinesFailed, and a null bean falls back to the response header's rspDesc.
            if ("200" == bean.code) {
                owner.owner.presenter.view.showLines(bean.data)
            } else {
                owner.owner.presenter.view.onLinesFailed(bean.msg)
            }
        } else {
            owner.owner.presenter.view.onLinesFailed(owner.response?.header?.rspDesc)
        }
    }
}
