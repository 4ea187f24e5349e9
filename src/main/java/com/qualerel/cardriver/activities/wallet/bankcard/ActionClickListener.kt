/*
 * Wraps a no-argument lambda as a click listener; each click runs it and ignores the view.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View

internal class ActionClickListener(private val action: () -> Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
