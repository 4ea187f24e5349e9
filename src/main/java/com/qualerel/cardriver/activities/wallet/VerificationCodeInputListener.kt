/*
 * Writes the completed verification code into a shared reference so its creator can read the code
 * after input finishes.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

class VerificationCodeInputListener(private val contentRef: Ref.ObjectRef<String>) : VerificationCodeView.VerificationCodeListener {
    override fun onCodeFinish(content: String) {
        // Each finished entry overwrites the previous value.
        contentRef.element = content
    }
}
