/*
 * Confirm handler that leaves edit mode, then runs clear_msg(), then closes the dialog.
 */
package com.qualerel.cardriver.activities.msg_new

import com.afollestad.materialdialogs.MaterialDialog

internal fun NewMsgActivity.ConfirmDeleteCoroutine(dialog: MaterialDialog) {
    doExitEditMode()
    clear_msg()
    dialog.dismiss()
}
