/*
 * Submit handler for the withdrawal password dialog. An empty password only shows a toast and
 * leaves the dialog open. Otherwise the password is digested with Md5Util and passed with the card
 * id to withdrawCash, and then the dialog is closed.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal fun showPwdDialogSubmit(withdrawFragment: BankCardViews, password: String, withdrawIntoCardId: String, dialog: MaterialDialog) {
    if (TextUtils.isEmpty(password)) {
        ToastUtils2.showShort("请输入提现密码")
    } else {
        val encPwd = Md5Util.encryptDigest(password)
        withdrawFragment.withdrawCash(encPwd, withdrawIntoCardId)
        dialog.dismiss()
    }
}
