/*
 * Closes the given withdraw-success dialog; the activity receiver only scopes the call.
 */
package com.qualerel.cardriver.activities.wallet

/**
 * 提现成功对话框消失
 */
fun MyWalletActivity.dismissWithdrawSuccessDialog(dialog: com.afollestad.materialdialogs.MaterialDialog) {
    dialog.dismiss()
}
