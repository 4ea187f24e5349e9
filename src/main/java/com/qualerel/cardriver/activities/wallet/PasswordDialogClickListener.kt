/*
 * Closes the bottom dialog, then branches on the wallet's secret status: "0" shows a long toast
 * and the verification dialog, and "1" opens the bank card screen in reset-password mode.
 */
package com.qualerel.cardriver.activities.wallet

import android.view.View
import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.startActivity

class PasswordDialogClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.getBottomDialog()!!.dismiss()
        // Any other status, null included, matches no branch, so the click only closes the dialog.
        when (activity.getSecretStatus()) {
            "0" -> {
                ToastUtils2.showLong("")
                activity.showVerificationDialog()
            }
            "1" -> activity.startActivity<BankCardActivity>("navigation" to "resetPwd")
        }
    }
}
