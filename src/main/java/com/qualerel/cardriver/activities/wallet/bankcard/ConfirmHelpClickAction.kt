/*
 * Dismisses the help dialog and then asks ClickUtils to place a phone call from the activity, when
 * invoked as a suspending click handler; the scope and view arguments are unused.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.qualerel.cardriver.tools.utils.ClickUtils
import kotlinx.coroutines.CoroutineScope

internal class ConfirmHelpClickAction(
        @JvmField val activity: BankCardActivity,
        @JvmField val dialog: MaterialDialog
) : suspend (CoroutineScope, View) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope, it: View)
    {
        dialog.run {
            dismiss()
            ClickUtils.callPhone(activity, "")
        }
    }
}
