/*
 * Background task body for BankCardListCallback. It returns to the UI thread, hides the loading
 * indicator of the callback's fragment and toasts the response header's rspDesc, which may be
 * null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseDialogAction(
    private val owner: BankCardListCallback, private val response: JsonResponse?
) :
    Function1<AnkoAsyncContext<BankCardListCallback>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<BankCardListCallback>) {
        p1.run {
            uiThread {
                owner.fragment.showLoading(false)
                ToastUtils2.showShort(response?.header?.rspDesc)
            }
        }
    }
}
