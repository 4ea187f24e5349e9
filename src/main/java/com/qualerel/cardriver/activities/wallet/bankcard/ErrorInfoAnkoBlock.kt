/*
 * Background step for a failed bank card request: it only schedules ErrorInfoToastAction on the UI
 * thread, and that action reads the error back from this block's fields.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorInfoAnkoBlock(
    val listener: BankCardRequestCallback,
    val error: ErrorInfo?
) : (AnkoAsyncContext<BankCardRequestCallback>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<BankCardRequestCallback>) {
        receiver.uiThread(ErrorInfoToastAction(this))
    }
}
