/*
 * Forwards any click on the attached view to the wallet activity's back-press handling.
 */
package com.qualerel.cardriver.activities.wallet

import android.view.View

class BackClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
