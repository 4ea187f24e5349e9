/*
 * Shows an error on the UI thread by hiding the loading indicator reached through the owner's
 * callback and toasting the owner's error description, which may be null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class ErrorInfoUiHandler(
        @JvmField val owner: ErrorAlertLambda
) : Function1<BankCardRequestCallback3, Unit>
{
    override fun invoke(p1: BankCardRequestCallback3) = showErrorDesc(p1)

    private fun showErrorDesc(it: BankCardRequestCallback3)
    {
        owner.callback.callbackOwner.showLoading(false)
        ToastUtils2.showShort(owner.errorInfo?.desc)
    }
}
