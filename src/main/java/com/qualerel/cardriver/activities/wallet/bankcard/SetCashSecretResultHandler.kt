package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class SetCashSecretResultHandler(val parent: SetCashSecretAction, val bean: SetCashSecretResBean?): (BankCardRequestCallback4)->Unit {

    override fun invoke(it: BankCardRequestCallback4) {
        // Hidden before branching, so every outcome clears the loading state.
        parent.fragment.fragment.showLoading(false)
        if(bean != null){
            if(bean.code == 200){
                parent.fragment.fragment.notifyParam("addBankCard", "")
            }else{
                ToastUtils2.mainThreadShowShort(bean.msg)
            }
        }else{
            // A body that fails to parse falls back to the header's response description.
            ToastUtils2.mainThreadShowShort(parent.response?.header?.rspDesc)
        }
    }
}
