/*
 * When invoked as a suspending click handler, opens the withdrawal help dialog on the activity,
 * ignoring the scope and view.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HelpLinkClickAction(
        @JvmField val activity: BankCardActivity
) : suspend (CoroutineScope, View) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope, it: View)
    {
        activity.showWithdrawHelpDialog()
    }
}
