/*
 * Checks the phone field; blank input only shows a toast. Otherwise it starts the owner's
 * countdown of 60 on the send button, then dispatches "getSmsCode" with the trimmed number.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.qualerel.cardriver.tools.utils.ToastUtils2

fun sendVerifiCodeCoroutine(owner: AddPhoneNumFragment, bank_card_info_user_phone: EditText, sendVerifiCode: TextView) {
    val phoneNumber = bank_card_info_user_phone.text
    if (TextUtils.isEmpty(phoneNumber.trim())) {
        ToastUtils2.showShort("开户手机号码不能为空")
        return
    }
    owner.startCountdown(sendVerifiCode, 60)
    owner.dispatchParam("getSmsCode", bank_card_info_user_phone.text.trim().toString())
}
