package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean

class SetCashSecretResultUi(private val parent: SetCashSecretSuccessHandler, private val bean: SetCashSecretResBean?) : (WalletRequestCallback3) -> Unit {
    override fun invoke(receiver: WalletRequestCallback3) {
        if (bean != null) {
            if (bean.code == 200) {
                parent.callback.presenter.view.showTip(bean.msg)
            } else {
                parent.callback.presenter.view.onError(bean.msg)
            }
        } else {
            parent.callback.presenter.view.onError(parent.response?.header?.rspDesc)
        }
    }
}
