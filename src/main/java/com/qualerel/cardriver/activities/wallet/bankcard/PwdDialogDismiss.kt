/*
 * Closes the given MaterialDialog and does nothing else.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

internal fun pwdDialogDismiss(dialog: MaterialDialog) {
    dialog.dismiss()
}
