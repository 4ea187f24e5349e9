/*
 * Dismisses the given delete dialog and does nothing else.
 */
package com.qualerel.cardriver.activities.msg_new

import com.afollestad.materialdialogs.MaterialDialog

internal fun NewMsgActivity.DismissDeleteDialogCoroutine(dialog: MaterialDialog) {
    dialog.dismiss()
}
