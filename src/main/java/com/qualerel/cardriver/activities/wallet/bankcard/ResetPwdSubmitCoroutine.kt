/*
 * Validates the reset-withdraw-password form in a fixed order: phone, verification code, ID number
 * (empty, equal to the stored driverInfoIdcard value, valid format), then both passwords. It stops
 * at the first failing check and shows that check's toast. Only when every check passes does it
 * digest the confirmed password and call the fragment's resetWithdrawPassword with the ID number,
 * SMS code and digest.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.tools.utils.Md5Util
import com.qualerel.cardriver.tools.utils.IdCardUtils
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope

internal class ResetPwdSubmitCoroutine(
    private val fragment: ResetPasswordFragment,
    private val phoneInput: EditText,
    private val cardIdInput: EditText,
    private val newPwdInput: EditText,
    private val confirmPwdInput: EditText
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // 检查手机号码
        if (TextUtils.isEmpty(phoneInput.text.trim())) {
            ToastUtils2.showShort("手机号不能为空")
            return
        }
        //检查验证码
        if (TextUtils.isEmpty(fragment.phoneVerifiCodeEdit.text.trim())) {
            ToastUtils2.showShort("验证码不能为空")
            return
        }
        //检查身份证号
        val idStr = cardIdInput.text.trim().toString()
        if (TextUtils.isEmpty(idStr)) {
            ToastUtils2.showShort("身份证号不能为空")
            return
        }
        // This runs before the format check, so a malformed number that differs from the stored
        // one gets the mismatch message instead of the format message.
        if (SPUtils.getInstance().getString("driverInfoIdcard") != idStr) {
            ToastUtils2.showShort("填写的身份证号和注册身份证号不一致")
            return
        }
        if (!IdCardUtils.isIdCard(idStr)) {
            ToastUtils2.showShort("请填写正确的身份证号码")
            return
        }
        //检查新密码和确认密码
        val pwdStr = newPwdInput.text.trim().toString()
        val confirmPwdStr = confirmPwdInput.text.trim().toString()
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtils2.showShort("请输入六位新密码")
            return
        }
        // Only a minimum length of 6 is checked here; for example, 5 characters is rejected and 7
        // is accepted.
        if (pwdStr.length < 6) {
            ToastUtils2.showShort("新密码长度必须为六位")
            return
        }
        if (TextUtils.isEmpty(confirmPwdStr)) {
            ToastUtils2.showShort("请输入六位确认密码")
            return
        }
        if (confirmPwdStr.length < 6) {
            ToastUtils2.showShort("确认密码长度必须为六位")
            return
        }
        // By this point both strings have at least 6 characters, so only equality remains; the
        // confirmed copy is the one that gets digested.
        if (pwdStr != confirmPwdStr) {
            ToastUtils2.showShort("两次密码输入不一致")
            return
        }
        //加密提交的密码串
        val encoderStr = Md5Util.encryptDigest(confirmPwdStr)
        // 发起请求
        val smsCode = fragment.phoneVerifiCodeEdit.text.toString().trim()
        // The phone number is only checked for emptiness and is not passed on.
        fragment.resetWithdrawPassword(idStr, smsCode, encoderStr)
    }
}
