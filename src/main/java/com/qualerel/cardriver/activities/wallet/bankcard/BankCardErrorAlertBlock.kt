/*
 * Reports a network error for BankCardRequestCallback4. Run as a doAsync task, it switches to the
 * UI thread, hides the parent fragment's loading state and toasts the error description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Because it is a function type, an instance can be passed directly as a doAsync task.
 */
internal class BankCardErrorAlertBlock(val parent: BankCardRequestCallback4, val error: ErrorInfo?): (AnkoAsyncContext<BankCardRequestCallback4>)->Unit {

    override fun invoke(it: AnkoAsyncContext<BankCardRequestCallback4>) = buildErrorAlert(it)

    fun buildErrorAlert(it: AnkoAsyncContext<BankCardRequestCallback4>) {
        it.uiThread{
            parent.fragment.showLoading(false)
            ToastUtils2.showShort(error?.desc)
        }
    }
}
