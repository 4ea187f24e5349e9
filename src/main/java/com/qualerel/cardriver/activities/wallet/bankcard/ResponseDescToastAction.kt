package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ResponseDescToastAction(private val owner: ResponseDescAnkoBlock) :
    (BankCardOwner) -> Unit {
    override fun invoke(it: BankCardOwner) {
        // Loading is hidden before the toast, so the spinner clears even if rspDesc is null.
        owner.owner.activity.showLoading(false)
        ToastUtils2.showShort(owner.response?.header?.rspDesc)
    }
}
