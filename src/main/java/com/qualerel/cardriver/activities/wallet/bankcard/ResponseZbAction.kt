/*
 * Handles a response that failed for a BankCardRequestCallback2. On the main thread it hides the
 * presenter's loading indicator and toasts the response header's description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ResponseZbAction(private val owner: BankCardRequestCallback2, private val response: JsonResponse?) : (AnkoAsyncContext<BankCardRequestCallback2>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<BankCardRequestCallback2>) {
        owner.uiThread {
            this@ResponseZbAction.owner.presenter.showLoading(false)
            // The ?. chain passes null when the response or its header is missing.
            ToastUtils2.showShort(response?.header?.rspDesc)
        }
    }

}
