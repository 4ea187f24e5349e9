package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Error handler for BankCardListCallback; on the main thread, hides loading and toasts the error
 * description, which may be null.
 */
internal class ErrorInfoAsync(private val holder: BankCardListCallback, private val errorInfo: ErrorInfo?) :
        (AnkoAsyncContext<BankCardListCallback>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<BankCardListCallback>) {
        p.uiThread {
            holder.fragment.showLoading(false)
            ToastUtils2.showLong(errorInfo?.desc)
        }
    }
}
