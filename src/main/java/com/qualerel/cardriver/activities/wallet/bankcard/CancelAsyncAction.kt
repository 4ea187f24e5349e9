package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Cancel handler for BankCardActionListener; posts to the main thread to hide loading and show the
 * cancel description, or a null text.
 */
internal class CancelAsyncAction(private val holder: BankCardActionListener, private val cancelInfo: CancelInfo?) :
        (AnkoAsyncContext<BankCardActionListener>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<BankCardActionListener>) {
        p.uiThread {
            holder.fragment.showLoading(false)
            ToastUtils2.showLong(cancelInfo?.desc)
        }
    }
}
