/*
 * Dismisses the material dialog it is handed and does nothing else.
 */
package com.qualerel.cardriver.activities.wallet

import com.afollestad.materialdialogs.MaterialDialog

fun DismissDialogCoroutine(dialog: MaterialDialog) {
    dialog.dismiss()
}
