package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Cancel handler for BankCardListCallback; posts to the main thread to hide loading and show the
 * cancel description, or a null text.
 */
internal class CancelAsyncAction(private val holder: BankCardListCallback, private val cancelInfo: CancelInfo?) :
        (AnkoAsyncContext<BankCardListCallback>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<BankCardListCallback>) {
        p.uiThread {
            holder.fragment.showLoading(false)
            ToastUtils2.showLong(cancelInfo?.desc)
        }
    }
}
