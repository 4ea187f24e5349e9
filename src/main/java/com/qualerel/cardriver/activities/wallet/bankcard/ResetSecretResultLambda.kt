/*
 * Runs on the UI thread and ends a reset-secret request by hiding loading. With a bean it toasts
 * the bean's msg, and only when the code is 200 does it dispatch "resetSecretSuccess" through the
 * callback owner. Without a bean it toasts the response header's rspDesc.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.ResetSecretResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ResetSecretResultLambda(
    private val outerWa: ResetSecretResponseLambda,
    private val bean: ResetSecretResBean?
) : (BankCardRequestCallback3) -> Unit {
    override fun invoke(p1: BankCardRequestCallback3) {
        this.onResetSecretResult(p1)
    }

    fun onResetSecretResult(p1: BankCardRequestCallback3) {
        outerWa.outer.callbackOwner.showLoading(false)
        if (bean != null) {
            ToastUtils2.showShort(bean.msg)
            if (bean.code == 200) {
                outerWa.outer.callbackOwner.dispatchParam(
                    "resetSecretSuccess",
                    ""
                )
            }
        } else {
            val message = outerWa.response?.header?.rspDesc
            ToastUtils2.showShort(message)
        }
    }

}
