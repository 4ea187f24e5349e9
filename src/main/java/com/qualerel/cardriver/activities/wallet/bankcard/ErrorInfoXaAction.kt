/*
 * Handles a request error for a FragmentRequestCallback. On the main thread it hides its owner's
 * loading indicator and toasts the error description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ErrorInfoXaAction(private val owner: FragmentRequestCallback, private val info: ErrorInfo?) : (AnkoAsyncContext<FragmentRequestCallback>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<FragmentRequestCallback>) {
        owner.uiThread {
            // The invoke parameter shadows the owner field, so the field needs the qualified this@
            // reference.
            this@ErrorInfoXaAction.owner.owner.showLoading(false)
            ToastUtils2.showShort(info?.desc)
        }
    }

}
