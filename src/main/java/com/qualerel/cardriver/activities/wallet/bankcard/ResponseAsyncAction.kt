package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Response handler for AddBankCardCallback; on the main thread, hides loading and toasts the
 * header description, which may be null.
 */
internal class ResponseAsyncAction(private val holder: AddBankCardCallback, private val response: JsonResponse?) :
        (AnkoAsyncContext<AddBankCardCallback>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<AddBankCardCallback>) {
        p.uiThread {
            holder.fragment.showLoading(false)
            ToastUtils2.showLong(response?.header?.rspDesc)
        }
    }
}
