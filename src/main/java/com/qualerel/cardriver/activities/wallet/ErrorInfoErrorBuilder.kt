/*
 * Reports a failed wallet request: run in an Anko async context, it posts the ErrorInfo
 * description, which may be null, to the wallet view's onError on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ErrorInfoErrorBuilder(private val owner: WalletRequestCallback, private val errorInfo: ErrorInfo?)
    : (AnkoAsyncContext<WalletRequestCallback>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<WalletRequestCallback>) = ctx.showErrorInfo()

    fun AnkoAsyncContext<WalletRequestCallback>.showErrorInfo() {
        uiThread { owner.presenter.walletView.onError(errorInfo?.desc) }
    }
}
