/*
 * Re-enables the send-code view, restores its color from a color resource and resets its label;
 * startCountdown passes it to the countdown observer.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.textColor

// Re-enables the send-code button in ResetPasswordFragment
internal class EnableSendCodeLambda(
  private val fragment: ResetPasswordFragment,
  private val sendCodeView: TextView
) : () -> Unit {
  override fun invoke() {
    // Requires fragment.activity to be non-null, meaning the fragment is still attached.
    sendCodeView.textColor = ContextCompat.getColor(fragment.activity!!, 2131099675)
    sendCodeView.isEnabled = true
    sendCodeView.text = "发送验证码"
  }
}
