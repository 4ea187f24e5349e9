/*
 * Closes the given withdraw-success dialog and does nothing else with the activity.
 */
package com.qualerel.cardriver.activities.wallet

/**
 * 提现成功对话框消失
 */
fun MyWalletActivity.dismissWithdrawSuccess(dialog: com.afollestad.materialdialogs.MaterialDialog) {
    dialog.dismiss()
}
