package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse

/**
 * Hides the loading state of the fragment and shows the description of the response.
 */
internal class ShowErrorAction(private val mOwner: BankCardCallback2, private val response: JsonResponse?) : (BankCardCallback2) -> Unit {
    override fun invoke(it: BankCardCallback2) {
        mOwner.presenter.showLoading(false)
        // rspDesc is null when the response or header is missing, and it is passed to the toast as
        // is.
        val code = response?.header?.rspDesc
        ToastUtils2.showShort(code)
    }
}
