/*
 * On the UI thread, hides the loading indicator of the owning callback's owner and toasts the
 * cancel description, which may be null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class CancelUiHandler(@JvmField val owner: CancelInfoUiHandler) : Function1<BankCardRequestCallback3, Unit>
{
    override fun invoke(p1: BankCardRequestCallback3) = handleCancel(p1)

    private fun handleCancel(it: BankCardRequestCallback3)
    {
        owner.owner.callbackOwner.showLoading(false)
        ToastUtils2.showShort(owner.info?.desc)
    }
}
