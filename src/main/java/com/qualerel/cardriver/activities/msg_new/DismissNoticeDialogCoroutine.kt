/*
 * Dismisses the given notice dialog and does nothing else.
 */
package com.qualerel.cardriver.activities.msg_new

import com.afollestad.materialdialogs.MaterialDialog

internal fun NewMsgActivity.DismissNoticeDialogCoroutine(dialog: MaterialDialog) {
    dialog.dismiss()
}
