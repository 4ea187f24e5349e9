/*
 * Anko background-task block that sends the response header's description to the wallet view's
 * onError on the UI thread.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class WalletResponseHandler(val callback: WalletRequestCallback3, val response: JsonResponse?) : (AnkoAsyncContext<WalletRequestCallback3>) -> Unit {
    override fun invoke(receives: AnkoAsyncContext<WalletRequestCallback3>) {
        // A null response or header gives a null message; SetCashSecretResultUi reads both public
        // fields.
        receives.uiThread { callback.presenter.walletView.onError(response?.header?.rspDesc) }
    }
}
