/*
 * On the UI thread, hides the owner's loading indicator, toasts the error description and swaps
 * the bank card row for the add-card row.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import android.widget.LinearLayout
import com.qualerel.cardriver.R
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Lambda class for showing error info in ResetPwdRequestCallback
internal class ErrorInfoAlertLambda(
  private val holder: ResetPwdRequestCallback,
  private val info: ErrorInfo?
) : (AnkoAsyncContext<ResetPwdRequestCallback>) -> Unit {
  override fun invoke(receiver: AnkoAsyncContext<ResetPwdRequestCallback>) {
    receiver.uiThread {
      holder.owner.showLoading(false)
      // The toast text is null when info is null.
      ToastUtils2.showShort(info?.desc)
      // This swap needs the owner's view to still exist. It mirrors the null-body branch of
      // BankCardListResponseLambda, so both failure paths leave the screen in the same state.
      val llBankCard = holder.owner.view.findViewById<LinearLayout>(R.id.ll_bank_card)
      llBankCard.visibility = View.GONE
      val addCard = holder.owner.view.findViewById<LinearLayout>(R.id.bank_card_ll_add_card)
      addCard.visibility = View.VISIBLE
    }
  }
}
