/*
 * Wraps dismissal of the given dialog in an invoke operator, so it can be called like a function.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

class DismissPwdDialogAction(private val dialog: MaterialDialog){

    operator fun invoke() {
        dialog.dismiss()
    }

}
