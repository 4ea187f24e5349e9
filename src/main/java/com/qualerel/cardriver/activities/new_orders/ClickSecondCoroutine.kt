/*
 * Has the shape of a suspend click handler, taking a scope, a view and a continuation. Each call
 * builds a fresh instance that holds the scope and view, then switches the activity to its week
 * tab.
 */
package com.qualerel.cardriver.activities.new_orders

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClickSecondCoroutine(private val activity: AllOrdersNewActivity) :
        (CoroutineScope, View?, Continuation<Unit>) -> Any? {

    private lateinit var scope: CoroutineScope
    private var view: View? = null

    fun createWithView(scope: CoroutineScope, view: View?): ClickSecondCoroutine {
        val coroutine = ClickSecondCoroutine(activity)
        coroutine.scope = scope
        coroutine.view = view
        return coroutine
    }

    fun invokeSuspend() {
        activity.applyTab(activity.TAB_WEEK)
    }

    /**
     * The continuation is not used. The tab switch runs synchronously, and this returns Unit
     * without suspending.
     */
    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? {
        return createWithView(scope, view).invokeSuspend()
    }
}
