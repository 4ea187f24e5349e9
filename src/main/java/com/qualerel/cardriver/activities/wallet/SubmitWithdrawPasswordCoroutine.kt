/*
 * Checks the two fields of the withdraw-password dialog in order: the password is present, the
 * confirmation is present, and the two are equal. The first failed check shows a toast and stops.
 * Only when all pass does the dialog close and the MD5 digest go to presenter.setCashSecret.
 */
package com.qualerel.cardriver.activities.wallet

import android.text.TextUtils
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlin.jvm.internal.Ref

/**
 * 提交提现密码
 */
fun MyWalletActivity.submitWithdrawPassword(
    passwordRef: Ref.ObjectRef<String>,
    confirmRef: Ref.ObjectRef<String>,
    dialog: com.afollestad.materialdialogs.MaterialDialog
) {
    if (TextUtils.isEmpty(passwordRef.element)) {
        ToastUtils2.showShort("请设置提现密码")
        return
    }

    if (TextUtils.isEmpty(confirmRef.element)) {
        ToastUtils2.showShort("请确认提现密码")
        return
    }

    if (passwordRef.element != confirmRef.element) {
        ToastUtils2.showShort("两次密码必须相同")
        return
    }

    dialog.dismiss()
    val encryptedPassword = Md5Util.encryptDigest(confirmRef.element)
    presenter.setCashSecret(encryptedPassword)
}
