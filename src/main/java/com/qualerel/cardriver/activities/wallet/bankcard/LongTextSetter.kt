/*
 * Shows a Long in a TextView as its decimal string.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.TextView

class LongTextSetter(private val view: TextView) {
    fun setNumberText(number: Long) {
        view.text = number.toString()
    }
}
