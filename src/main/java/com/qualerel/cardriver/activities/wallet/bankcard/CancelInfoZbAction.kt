/*
 * Handles a cancelled request for a BankCardRequestCallback2. On the main thread it hides the
 * presenter's loading indicator and toasts the cancel description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.cardriver.tools.utils.ToastUtils2
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CancelInfoZbAction(private val owner: BankCardRequestCallback2, private val info: CancelInfo?) : (AnkoAsyncContext<BankCardRequestCallback2>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<BankCardRequestCallback2>) {
        owner.uiThread {
            // The invoke parameter shadows the owner field, so the field needs the qualified this@
            // reference.
            this@CancelInfoZbAction.owner.presenter.showLoading(false)
            ToastUtils2.showShort(info?.desc)
        }
    }

}
