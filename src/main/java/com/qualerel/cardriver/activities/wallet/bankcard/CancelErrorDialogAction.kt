/*
 * Background task body for a cancelled bank card request. On the UI thread it hides the loading
 * indicator of the callback's owner and toasts the cancel description. It then hides the card
 * panel and shows the add-card panel.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelErrorDialogAction(private val owner: BankCardCallback, private val cancelInfo: CancelInfo?) : Function1<AnkoAsyncContext<BankCardCallback>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<BankCardCallback>) {
        p1.uiThread {
            owner.owner.showLoading(false)
            ToastUtils2.showShort(cancelInfo?.desc)
            owner.owner.llBankCard.visibility = View.GONE
            owner.owner.llAddCard.visibility = View.VISIBLE

        }
    }
}
