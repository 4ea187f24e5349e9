/*
 * Checks the withdrawal password and its confirmation in order: both must be non-empty and equal.
 * A toast is shown for the first failed check. On success it closes the dialog and passes the
 * password's MD5 digest to the fragment's setCashSecret.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlin.jvm.internal.Ref

// Coroutine for modify withdraw password info check in BankCardFragment
internal class WithdrawPasswordCheckCoroutine(
  private val fragment: BankCardFragment,
  private val passwordRef: Ref.ObjectRef<String>,
  private val confirmPasswordRef: Ref.ObjectRef<String>,
  private val dialog: MaterialDialog
) {
  fun invokeSuspend() {
    if (TextUtils.isEmpty(passwordRef.element)) {
      ToastUtils2.showShort("请设置提现密码")
      return
    }
    if (TextUtils.isEmpty(confirmPasswordRef.element)) {
      ToastUtils2.showShort("请确认提现密码")
      return
    }
    // != compares string contents, so two equal entries from different refs pass.
    if (passwordRef.element != confirmPasswordRef.element) {
      ToastUtils2.showShort("两次密码必须相同")
      return
    }
    // The dialog is dismissed only after every check passes, so a failed check leaves it open for
    // correction.
    dialog.dismiss()
    val confirm = confirmPasswordRef.element
    // The confirmation is hashed because it equals the password at this point; setCashSecret
    // receives only the digest, never the plain text.
    val encPwd = Md5Util.encryptDigest(confirm)
    fragment.setCashSecret(encPwd)
  }
}
