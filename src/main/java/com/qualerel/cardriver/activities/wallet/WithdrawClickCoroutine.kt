package com.qualerel.cardriver.activities.wallet

/**
 * Status "0" opens the verification dialog; any other status, null included, calls onLoadMore.
 */
fun WithdrawClickCoroutine(activity: MyWalletActivity) {
    when(activity.getSecretStatus()) {
        "0"-> activity.showVerificationDialog()
        else-> activity.onLoadMore()
    }
}
