/*
 * Opens the bank card screen in its bank card mode and passes along the wallet's current secret
 * status.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity
import org.jetbrains.anko.startActivity

fun BankCardClickCoroutine(activity: MyWalletActivity) {
    activity.startActivity<BankCardActivity>("navigation" to "bankcard", "secretStatus" to activity.getSecretStatus())
}
