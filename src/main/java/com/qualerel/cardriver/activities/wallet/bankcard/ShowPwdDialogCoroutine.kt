/*
 * Confirms the withdrawal-password dialog. It reads the password captured in a shared Ref, hashes
 * it with Md5Util and passes the digest to validateCashSecret.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlin.jvm.internal.Ref

class ShowPwdDialogCoroutine(
    private val fragment: BankCardFragment, private val pwdRef: Ref.ObjectRef<String?>,
    private val dialog: MaterialDialog) {

    fun showPwdDialog() {
        // A null or empty password keeps the dialog open and only shows a toast.
        if (TextUtils.isEmpty(pwdRef.element)) {
            ToastUtils2.showShort("请输入提现密码")
            return
        }

        dialog.dismiss()
        val encPwd = Md5Util.encryptDigest(pwdRef.element)
        fragment.validateCashSecret(encPwd)
    }
}
