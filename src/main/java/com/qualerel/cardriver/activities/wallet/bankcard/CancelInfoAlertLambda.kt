package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Lambda class for cancel info handling in ResetPwdRequestCallback
internal class CancelInfoAlertLambda(
  val holder: ResetPwdRequestCallback,
  val info: CancelInfo?
) : (AnkoAsyncContext<ResetPwdRequestCallback>) -> Unit {
  /**
   * The UI work is delegated to CancelInfoErrorAction with this lambda, so that class can reach both
   * holder and info.
   */
  override fun invoke(receiver: AnkoAsyncContext<ResetPwdRequestCallback>) {
    receiver.uiThread(CancelInfoErrorAction(this))
  }
}
