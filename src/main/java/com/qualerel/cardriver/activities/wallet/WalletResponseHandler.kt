package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class WalletResponseHandler(private val callback: WalletRequestCallback3, private val response: JsonResponse?) : (AnkoAsyncContext<WalletRequestCallback3>) -> Unit {
    override fun invoke(receives: AnkoAsyncContext<WalletRequestCallback3>) {
        receives.uiThread { callback.presenter.view.onError(response?.header?.rspDesc) }
    }
}
