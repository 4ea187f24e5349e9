/*
 * Re-enables the send-code button, recolors its text and resets its label to the send-code prompt.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import org.jetbrains.anko.textColor
import android.widget.TextView
import androidx.core.content.ContextCompat

class EnableSendCodeAction(private val fragment: AddPhoneNumFragment, private val codeButton: TextView) {

    fun enableSendCodeButton() {
        // Throws if the fragment is no longer attached, because activity is force-unwrapped.
        val color = ContextCompat.getColor(fragment.activity!!, 2131099675)
        codeButton.textColor = color

        codeButton.isEnabled = true
        codeButton.text = "发送验证码"
    }
}
