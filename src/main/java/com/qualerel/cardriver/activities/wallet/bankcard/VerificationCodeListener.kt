package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

/**
 * Stores the finished input of a [VerificationCodeView] in [incomingVeriCode].
 */
internal class VerificationCodeListener(private val incomingVeriCode: Ref.ObjectRef<String>) : VerificationCodeView.VerificationCodeListener {
    override fun onCodeFinish(code: String?) {
        // A null code throws here. The same ref is read by the confirm action of the password
        // dialog.
        incomingVeriCode.element = code!!
    }
}
