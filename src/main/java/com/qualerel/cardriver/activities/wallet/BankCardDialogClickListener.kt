/*
 * Closes the wallet's bottom dialog, then opens the bank card screen with the same extras that
 * BankCardClickCoroutine sends.
 */
package com.qualerel.cardriver.activities.wallet

import android.view.View
import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity
import org.jetbrains.anko.startActivity

class BankCardDialogClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The !! throws NullPointerException if getBottomDialog returns null.
        activity.getBottomDialog()!!.dismiss()
        activity.startActivity<BankCardActivity>("navigation" to "bankcard", "secretStatus" to activity.getSecretStatus())
    }
}
