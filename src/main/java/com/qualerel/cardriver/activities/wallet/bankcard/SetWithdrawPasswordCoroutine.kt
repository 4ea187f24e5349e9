/*
 * Dismisses the given dialog and does nothing else.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

fun setWithdrawPasswordCoroutine(dialog: MaterialDialog) {
    dialog.dismiss()
}
