/*
 * Sets the send-code view's text color from a color resource and disables it; startCountdown
 * passes it to LoadingStartConsumer.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.textColor

// Disables the send-code button in ResetPasswordFragment
internal class DisableSendCodeLambda(
  private val fragment: ResetPasswordFragment,
  private val sendCodeView: TextView
) : () -> Unit {
  override fun invoke() {
    // fragment.activity must be non-null, so this only works while the fragment is attached.
    sendCodeView.textColor = ContextCompat.getColor(fragment.activity!!, 2131099676)
    sendCodeView.isEnabled = false
  }
}
