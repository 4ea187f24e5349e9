/*
 * Turns a wallet balance response into a view update. Invoke runs the parse inside an Anko async
 * context, so the body is decoded off the UI thread. It then switches to the UI thread and hands
 * the data, or an error message, to the owner's presenter wallet view.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.MineMoneyResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class BalanceResultBuilder(private val owner: WalletRequestCallback, private val response: JsonResponse?)
    : (AnkoAsyncContext<WalletRequestCallback>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<WalletRequestCallback>) = ctx.parseBalanceResponse()

    fun AnkoAsyncContext<WalletRequestCallback>.parseBalanceResponse() {
        val bean = response?.getResponseBody(MineMoneyResBean::class.java)
        uiThread {
            val walletView = owner.presenter.walletView
            if (bean != null) {
                val data = bean.data
                // Success needs both code 200 and a non-null data payload; otherwise the bean's
                // msg is shown as the error.
                if (bean.code == 200 && data != null) {
                    walletView.showBalance(data)
                } else {
                    walletView.onError(bean.msg)
                }
            } else {
                walletView.onError(response?.header?.rspDesc)
            }
        }
    }
}
