/*
 * Checks the password entered in the dialog, closes the dialog, and asks the fragment to unbind
 * its bank card with an MD5 digest of that password.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlin.jvm.internal.Ref

class SubmitPwdAction(private val fragment: UnbingBankCardFragment, private val pwdRef: Ref.ObjectRef<String>,private val dialog: MaterialDialog){

    operator fun invoke(){
        // pwdRef is read when invoke runs, so it sees the latest value stored into it. An empty or
        // null password keeps the dialog open and only shows a fixed prompt.
        if (TextUtils.isEmpty(pwdRef.element)) {
            ToastUtils2.showShort("请输入提现密码")
            return
        }
        dialog.dismiss()
        // The digest, not the plain password, goes to unbindBankCard along with the fragment's
        // bankId.
        val encPwd = Md5Util.encryptDigest(pwdRef.element)
        fragment.unbindBankCard(encPwd, fragment.bankId)
    }

}
