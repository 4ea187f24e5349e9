/*
 * Serves as a doAsync task for BankCardRequestCallback4 and reports a response only through its
 * header text.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * On the UI thread, hides loading and shows the header description of the response.
 */
internal class JsonResponseAlertBlock(val parent: BankCardRequestCallback4, val response: JsonResponse?): (AnkoAsyncContext<BankCardRequestCallback4>)->Unit {

    /**
     * Invoking the instance as a function simply runs buildAlert with the async context.
     */
    override fun invoke(it: AnkoAsyncContext<BankCardRequestCallback4>) = buildAlert(it)

    fun buildAlert(it: AnkoAsyncContext<BankCardRequestCallback4>) {
        it.uiThread {
            parent.fragment.showLoading(false)
            // Unlike the error and cancel blocks, this uses a long toast, and a null response or
            // header passes null to ToastUtils2.
            ToastUtils2.showLong(response?.header?.rspDesc)
        }
    }
}
