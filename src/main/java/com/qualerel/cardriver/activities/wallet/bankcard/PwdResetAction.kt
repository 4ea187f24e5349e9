/*
 * When invoked, closes the dialog and then asks the parent BankCardFragment to dispatch the
 * resetPwd parameter.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

class PwdResetAction(private val parent: BankCardFragment, private val dialog: MaterialDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        parent.dispatchParam("resetPwd", "")
    }
}
