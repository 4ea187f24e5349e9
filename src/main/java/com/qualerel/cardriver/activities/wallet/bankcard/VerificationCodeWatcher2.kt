/*
 * Each time the view reports a finished entry, the code is written into the shared reference. The
 * holder of contentRef then reads the latest code.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref

internal class VerificationCodeWatcher2(private val contentRef: Ref.ObjectRef<String>) : VerificationCodeView.VerificationCodeListener {
    override fun onCodeFinish(content: String) {
        contentRef.element = content
    }
}
