/*
 * Reports a cancelled request for BankCardRequestCallback4. Run as a doAsync task, it moves to the
 * UI thread, hides the parent fragment's loading state and toasts the cancel description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Implementing the function type lets an instance be passed straight to doAsync.
 */
internal class CancelInfoAlertBlock(val parent: BankCardRequestCallback4, val info: CancelInfo?): (AnkoAsyncContext<BankCardRequestCallback4>)->Unit {

    override fun invoke(it: AnkoAsyncContext<BankCardRequestCallback4>) = buildCancelAlert(it)

    fun buildCancelAlert(it: AnkoAsyncContext<BankCardRequestCallback4>) {
        it.uiThread{
            parent.fragment.showLoading(false)
            ToastUtils2.showShort(info?.desc)
        }
    }
}
