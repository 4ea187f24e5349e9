/*
 * Click handler for a MaterialDialog button that only dismisses the dialog; the clicked View is
 * not used.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope

internal class DismissDialogCoroutine(private val dialog: MaterialDialog) {
    suspend fun CoroutineScope.invokeSuspend(it: View?) = dialog.dismiss()
}
