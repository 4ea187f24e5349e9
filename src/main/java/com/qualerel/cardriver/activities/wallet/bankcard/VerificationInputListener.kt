/*
 * Stores the finished verification code in a shared Ref, overwriting any earlier value.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

class VerificationInputListener(private val contentRef: Ref.ObjectRef<String?>) : VerificationCodeView.VerificationCodeListener {

    override fun onCodeFinish(content: String?) {
        contentRef.element = content
    }
}
