/*
 * On click, toasts a note built from the fragment's withdrawable waiting days, but only when that
 * count is positive; for example, 3 shows the toast and 0 shows nothing.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlinx.coroutines.CoroutineScope

internal class WithdrawFragmentViewCoroutine(
        @JvmField val fragment: BankCardViews
) : suspend (CoroutineScope, View) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope, it: View)
    {
        if (fragment.withdrawableWaitingDays.toInt() > 0)
        {
            ToastUtils2.showShort("${fragment.withdrawableWaitingDays}天前的订单会记入可提现金额")
        }
    }
}
