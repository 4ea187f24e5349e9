/*
 * After clearing the activity's loading state, shows the verification-code result. A body with
 * code "200" gives a fixed success toast, any other code shows the body's msg, and a null body
 * falls back to the response header description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.net.resbeans.NoContentResBody
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class SmsCodeResultAction(
    private val owner: ResponseBodyAnkoBlock,
    val body: NoContentResBody?
) : (BankCardRequestCallback) -> Unit {
    override fun invoke(it: BankCardRequestCallback) {
        owner.listener.activity.showLoading(false)
        if (body != null) {
            if ("200" == body.code) {
                ToastUtils2.showShort("获取验证码成功")
            } else {
                ToastUtils2.showShort(body.msg)
            }
        } else {
            ToastUtils2.showShort(owner.response?.header?.rspDesc)
        }
    }
}
