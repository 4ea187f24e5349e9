/*
 * Stores the finished code in the shared Ref cell, so any code holding the same Ref reads the
 * latest entry.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

/**
 * 验证码输入变化监听器
 */
class VerificationCodeListener(private val codeRef: Ref.ObjectRef<String>) : VerificationCodeView.VerificationCodeListener {
    override fun onCodeFinish(content: String) {
        codeRef.element = content
    }
}
