/*
 * Anko async block for a wallet request: on the main thread it passes the response header's
 * description, or null when response or header is null, to the wallet view's onError.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class SuccessTask(private val owner: WalletRequestCallback, private val response: JsonResponse?)
    : (AnkoAsyncContext<WalletRequestCallback>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<WalletRequestCallback>) {
        // Posted to the main thread; shows the header description like the other outcomes.
        ctx.uiThread { owner.presenter.walletView.onError(response?.header?.rspDesc) }
    }
}
