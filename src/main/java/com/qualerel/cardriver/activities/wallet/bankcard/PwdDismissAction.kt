/*
 * Closes the given dialog when invoked, for use as a click action.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

class PwdDismissAction(private val dialog: MaterialDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
