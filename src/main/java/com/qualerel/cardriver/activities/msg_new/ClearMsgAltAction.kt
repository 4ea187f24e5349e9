/*
 * A second callable action with the same effect: invoking it calls activity.onRefresh().
 */
package com.qualerel.cardriver.activities.msg_new

internal class ClearMsgAltAction(private val activity: NewMsgActivity): () -> Unit {

    override fun invoke() = runClearMsg()

    fun runClearMsg() {
        activity.onRefresh()
    }
}
