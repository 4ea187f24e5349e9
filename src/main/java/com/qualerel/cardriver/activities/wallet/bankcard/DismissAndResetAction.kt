/*
 * Closes the dialog first, then sends the resetPwd event to the fragment.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndResetAction(private val fragment: UnbingBankCardFragment, private val dialog: MaterialDialog){

    operator fun invoke() {
        dialog.dismiss()
        fragment.dispatchParam("resetPwd", "")
    }

}
