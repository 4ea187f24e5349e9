/*
 * A callable action that, when invoked, only asks the activity to refresh.
 */
package com.qualerel.cardriver.activities.msg_new

internal class ClearMsgAction(private val activity: NewMsgActivity): () -> Unit {

    override fun invoke() = runClearMsg()

    fun runClearMsg() {
        activity.onRefresh()
    }
}
