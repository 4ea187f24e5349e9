package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Cancel handler for AddBankCardCallback; on the main thread, hides loading and toasts the cancel
 * description, which may be null.
 */
internal class CancelInfoAsync(private val holder: AddBankCardCallback, private val cancelInfo: CancelInfo?) :
        (AnkoAsyncContext<AddBankCardCallback>) -> Unit {
    override fun invoke(p: AnkoAsyncContext<AddBankCardCallback>) {
        p.uiThread {
            holder.fragment.showLoading(false)
            ToastUtils2.showLong(cancelInfo?.desc)
        }
    }
}
