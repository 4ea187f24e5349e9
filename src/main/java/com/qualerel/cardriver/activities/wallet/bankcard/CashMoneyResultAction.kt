/*
 * Applies a parsed withdrawal result to the fragment on the UI thread, always clearing its loading
 * state first. A body with code 200 notifies the fragment of success, any other code toasts the
 * body's message, and a missing body toasts the response header's description.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.CashMoneyResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class CashMoneyResultAction(
        @JvmField val owner: ResponseUiHandler,
        @JvmField val bean: CashMoneyResBean?
) : Function1<WithdrawRequestCallback, Unit>
{
    override fun invoke(p1: WithdrawRequestCallback) = handleCashMoneyResult(p1)

    private fun handleCashMoneyResult(it: WithdrawRequestCallback)
    {
        owner.owner.fragment.isLoading = false
        owner.owner.fragment.showLoading(false)
        if (bean != null)
        {
            // Only 200 counts as success; for example, a code of 500 falls through to the message
            // toast.
            if (bean.code == 200)
            {
                owner.owner.fragment.notifyParamChanged("getCashMoneySuccess", "")
            }
            else
            {
                ToastUtils2.showShort(bean.msg)
            }
        }
        else
        {
            ToastUtils2.showShort(owner.response?.header?.rspDesc)
        }
    }
}
