/*
 * Closes the dialog first, then reports "resetPwd" with an empty value to BankCardViews.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.afollestad.materialdialogs.MaterialDialog

internal fun resetPwdContinuation(withdrawFragment: BankCardViews, dialog: MaterialDialog) {
    dialog.dismiss()
    withdrawFragment.notifyParamChanged("resetPwd", "") // 跳转到重置支付密码
}
