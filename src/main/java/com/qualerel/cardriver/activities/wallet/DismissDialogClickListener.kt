/*
 * Closes the wallet activity's bottom dialog on click; the !! throws if getBottomDialog returns
 * null.
 */
package com.qualerel.cardriver.activities.wallet

import android.view.View

class DismissDialogClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.getBottomDialog()!!.dismiss()
    }
}
