/*
 * Applies a parsed SetCashSecretResBean to the parent's fragment. It hides loading, dispatches
 * addBankCard on code 200, and otherwise toasts the body's message. When there is no bean, it
 * toasts the header description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class SetCashSecretResultHandler(val parent: BankCardRequestCallback4, val bean: SetCashSecretResBean?, val response: JsonResponse?): (BankCardRequestCallback4)->Unit {

    override fun invoke(it: BankCardRequestCallback4) {
        parent.fragment.showLoading(false)
        if(bean != null){
            if(bean.code == 200){
                parent.fragment.dispatchParam("addBankCard", "")
            }else{
                ToastUtils2.showShort(bean.msg)
            }
        }else{
            ToastUtils2.showShort(response?.header?.rspDesc)
        }
    }
}
