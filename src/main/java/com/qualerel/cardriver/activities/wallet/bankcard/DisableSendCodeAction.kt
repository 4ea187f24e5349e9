/*
 * Greys out AddPhoneNumFragment's send-code button by recoloring its text and disabling it.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import org.jetbrains.anko.textColor
import android.widget.TextView
import androidx.core.content.ContextCompat

class DisableSendCodeAction(private val fragment: AddPhoneNumFragment, private val codeButton: TextView) {

    fun disableSendCodeButton() {
        // Throws if the fragment is detached, because activity is force-unwrapped.
        val color = ContextCompat.getColor(fragment.activity!!, 2131099676)
        codeButton.textColor = color
        codeButton.isEnabled = false
    }
}
