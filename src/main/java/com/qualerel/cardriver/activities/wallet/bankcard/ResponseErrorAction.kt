/*
 * Handles a response that failed for a FragmentRequestCallback. On the main thread it hides its
 * owner's loading indicator and toasts the response header's description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ResponseErrorAction(private val owner: FragmentRequestCallback,private val response: JsonResponse?) : (AnkoAsyncContext<FragmentRequestCallback>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<FragmentRequestCallback>) {
        owner.uiThread {
            this@ResponseErrorAction.owner.owner.showLoading(false)
            // The ?. chain passes null when the response or its header is missing.
            ToastUtils2.showShort(response?.header?.rspDesc)
        }
    }

}
