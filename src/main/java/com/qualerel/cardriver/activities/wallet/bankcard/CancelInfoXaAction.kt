/*
 * Handles a cancelled request for a FragmentRequestCallback. On the main thread it hides its
 * owner's loading indicator and toasts the cancel description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CancelInfoXaAction(private val owner: FragmentRequestCallback, private val info: CancelInfo?) : (AnkoAsyncContext<FragmentRequestCallback>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<FragmentRequestCallback>) {
        owner.uiThread {
            // The invoke parameter shadows the owner field, so the field needs the qualified this@
            // reference.
            this@CancelInfoXaAction.owner.owner.showLoading(false)
            ToastUtils2.showShort(info?.desc)
        }
    }

}
