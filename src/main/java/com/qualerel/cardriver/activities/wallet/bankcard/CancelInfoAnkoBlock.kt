/*
 * Background step for a cancelled withdraw request: it only schedules CancelInfoToastAction on the
 * UI thread, and that action reads the cancel info back from this block.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelInfoAnkoBlock(
    val owner: WithdrawRequestCallback,
    val info: CancelInfo?
) : (AnkoAsyncContext<WithdrawRequestCallback>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<WithdrawRequestCallback>) {
        receiver.uiThread(CancelInfoToastAction(this))
    }
}
