/*
 * Hides the activity's loading indicator and toasts the response header's description on the UI
 * thread.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Lambda for response alert in BankCardRequestCallback
internal class ResponseAlertLambda(
  private val parent: BankCardRequestCallback,
  private val response: JsonResponse?
) : (AnkoAsyncContext<BankCardRequestCallback>) -> Unit {
  override fun invoke(receiver: AnkoAsyncContext<BankCardRequestCallback>) {
    receiver.uiThread {
      parent.activity.showLoading(false)
      // The toast text is null when the response or its header is null.
      ToastUtils2.showShort(response?.header?.rspDesc)
    }
  }
}
