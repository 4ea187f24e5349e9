/*
 * Click handler for requesting a verification code. If the phone field is non-empty after
 * trimming, it dispatches a getSmsCode request with the trimmed number and starts the fragment's
 * countdown on the send button with a value of 60.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope

internal class SendSmsCodeCoroutine(
    private val fragment: ResetPasswordFragment,
    private val phoneInput: EditText,
    private val sendCodeButton: TextView
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // 检查手机号
        if (TextUtils.isEmpty(phoneInput.text.trim())) {
            ToastUtils2.showShort("手机号不能为空")
            return
        }
        // The number is trimmed again here so the value sent matches the one checked; the scope
        // and view arguments are unused.
        val phone = phoneInput.text.trim().toString()
        //请求验证码
        fragment.dispatchParam("getSmsCode", phone)
        //启动倒计时
        fragment.startCountdown(sendCodeButton, 60L)
    }
}
