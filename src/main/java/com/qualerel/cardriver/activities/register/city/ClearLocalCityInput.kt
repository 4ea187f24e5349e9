/*
 * Clears the local city EditText and then sets activity.drvCityInfo to activity.localCityInfo().
 * invoke builds a fresh instance through create, which holds the scope and view, and calls
 * invokeSuspend on it directly with a Unit result. The body therefore runs straight through on the
 * calling thread without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.qualerel.cardriver.activities.register.city

import android.view.View
import android.widget.EditText
import com.qualerel.cardriver.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block started from RegistSelectCityActivity.onCreate: empties the local city input.
 */
class ClearLocalCityInput(private val activity: RegistSelectCityActivity, completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<CoroutineScope, View, Continuation<Unit>, Any?> {
    private var view: View? = null
    private var scope: CoroutineScope? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = scope
        val view = view
        activity.findViewById<EditText>(R.id.edit_local_city).setText("")
        // This runs only after the text is cleared, so drvCityInfo is replaced even when the field
        // was already empty.
        activity.drvCityInfo = activity.localCityInfo()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun create(scope: CoroutineScope, view: View, continuation: Continuation<Unit>): Continuation<Unit> {
        // Each call gets a new instance, so the scope and view fields of this receiver stay null.
        val clearLocalCityInput = ClearLocalCityInput(activity, continuation as Continuation<Any?>)
        clearLocalCityInput.scope =scope
        clearLocalCityInput.view = view
        return clearLocalCityInput
    }

    override fun invoke(p1: CoroutineScope, p2: View, p3: Continuation<Unit>): Any? {
        return (create(p1, p2, p3) as ClearLocalCityInput).invokeSuspend(Result.success(Unit))
    }


}
