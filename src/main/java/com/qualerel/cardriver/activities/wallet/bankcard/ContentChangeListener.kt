/*
 * Copies each finished code from a VerificationCodeView into a shared ref, so its holder can read
 * the latest entry; null replaces any earlier value.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

// Content change listener for VerificationCodeView
internal class ContentChangeListener(
  private val contentRef: Ref.ObjectRef<String>
) : VerificationCodeView.VerificationCodeListener {
  override fun onCodeFinish(content: String?) {
    contentRef.element = content
  }
}
