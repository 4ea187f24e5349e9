/*
 * Passes a failed wallet response's header description to the presenter's view on the UI thread.
 * If the response or its header is null, onError receives null.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * 错误响应处理
 */
class ErrorResponseHandler(
    val callback: WalletRequestCallback,
    val response: JsonResponse?
) : (AnkoAsyncContext<WalletRequestCallback>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<WalletRequestCallback>) {
        dispatchError(asyncContext)
    }

    fun dispatchError(receiver: AnkoAsyncContext<WalletRequestCallback>) {
        receiver.uiThread {
            callback.presenter.walletView.onError(response?.header?.rspDesc)
        }
    }
}
