/*
 * Writes each finished verification code into a shared Ref, replacing the earlier one, so code
 * outside the listener can read it.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.widget.VerificationCodeView.VerificationCodeListener
import kotlin.jvm.internal.Ref

class VerificationCodeWatcher(private val ref: Ref.ObjectRef<String>) : VerificationCodeListener {
    override fun onCodeFinish(content: String) {
        ref.element = content
    }
}
