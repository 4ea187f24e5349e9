/*
 * Shows a number as the text of the given TextView; for example, 42 becomes "42".
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.TextView

internal class CountdownTextAction(private val textView: TextView) : (Long) -> Unit {
    override fun invoke(l: Long) {
        textView.text = l.toString()
    }
}
