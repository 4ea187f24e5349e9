/*
 * Checks that the phone and verification-code fields are not blank after trimming, showing a toast
 * and stopping at the first one that is. When both are filled, it splits the fragment's stored
 * bank card string into four parts and passes them, with the trimmed inputs, to the fragment's
 * addBankCard.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import android.widget.EditText
import com.qualerel.cardriver.tools.utils.ToastUtils2

// Coroutine class for submit button click in AddPhoneNumFragment
internal class AddPhoneNumSubmitCoroutine(
  private val fragment: AddPhoneNumFragment,
  private val phoneEdit: EditText,
  private val verifyCodeEdit: EditText
) {
  fun invokeSuspend() {
    if (TextUtils.isEmpty(phoneEdit.text.trim())) {
      ToastUtils2.showShort("开户手机号码不能为空")
      return
    }
    if (TextUtils.isEmpty(verifyCodeEdit.text.trim())) {
      ToastUtils2.showShort("验证码不能为空")
      return
    }
    // bankcardInfo must be non-null and hold at least four colon-separated parts, or this throws.
    // With limit = 4, any extra colons stay in the last part, so "N:1:E:2:3" gives bankCode "2:3".
    val bankInfoList = this.fragment.bankcardInfo
      ?.split(":", limit = 4)!!
    val bankName = bankInfoList[0]
    val bankId = bankInfoList[1]
    val bankEnCode = bankInfoList[2]
    val bankCode = bankInfoList[3]
    val phone = phoneEdit.text.trim()
      .toString()
    val code = verifyCodeEdit.text.trim()
      .toString()
    fragment.addBankCard(
      bankName, bankId, bankEnCode, bankCode, phone, code)
  }
}
