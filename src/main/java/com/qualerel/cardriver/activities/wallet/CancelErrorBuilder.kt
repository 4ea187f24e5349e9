/*
 * Reports a cancelled wallet request: run in an Anko async context, it posts the cancel
 * description, which may be null, to the wallet view's onError on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CancelErrorBuilder(private val owner: WalletRequestCallback, private val cancelInfo: CancelInfo?)
    : (AnkoAsyncContext<WalletRequestCallback>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<WalletRequestCallback>) = ctx.showCancelError()

    fun AnkoAsyncContext<WalletRequestCallback>.showCancelError() {
        uiThread { owner.presenter.walletView.onError(cancelInfo?.desc) }
    }
}
