/*
 * Background step for BankCardRequestCallback3: from the Anko async context it posts
 * ErrorInfoUiHandler to the UI thread. That handler receives this object and so its errorInfo.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorAlertLambda(
    val callback: BankCardRequestCallback3,
    val errorInfo: ErrorInfo
) : (AnkoAsyncContext<BankCardRequestCallback3>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<BankCardRequestCallback3>) {
        p1.uiThread(ErrorInfoUiHandler(this))
    }

}
