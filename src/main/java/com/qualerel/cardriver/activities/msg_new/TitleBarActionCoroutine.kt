/*
 * Runs the given action at once, on the calling thread.
 */
package com.qualerel.cardriver.activities.msg_new

internal fun NewMsgActivity.TitleBarActionCoroutine(action: () -> Unit) {
    action.invoke()
}
