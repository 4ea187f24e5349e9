/*
 * Closes the given dialog when invoked as a suspending click handler; the coroutine scope and
 * clicked view are ignored.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope

internal class CancelHelpClickAction(
        @JvmField val dialog: MaterialDialog
) : suspend (CoroutineScope, View) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope, it: View)
    {
        dialog.dismiss()
    }
}
