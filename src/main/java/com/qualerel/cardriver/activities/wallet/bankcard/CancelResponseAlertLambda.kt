/*
 * Clears the activity's loading indicator and toasts the cancel description on the UI thread. The
 * toast text is null when info is null.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Lambda for cancel info handling in BankCardRequestCallback
internal class CancelResponseAlertLambda(
  private val parent: BankCardRequestCallback,
  private val info: CancelInfo?
) : (AnkoAsyncContext<BankCardRequestCallback>) -> Unit {
  override fun invoke(receiver: AnkoAsyncContext<BankCardRequestCallback>) {
    receiver.uiThread {
      parent.activity.showLoading(false)
      ToastUtils2.showShort(info?.desc)
    }
  }
}
