/*
 * Parses a bank card list response on the worker thread, then on the UI thread hides the loading
 * indicator. It either shows the first card's name and number or reports the failure and swaps the
 * card row for the add-card row.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import android.widget.LinearLayout
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.BankCardListResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Lambda class for response handling in ResetPwdRequestCallback
internal class BankCardListResponseLambda(
  private val parent: ResetPwdRequestCallback,
  private val response: JsonResponse?
) : (AnkoAsyncContext<ResetPwdRequestCallback>) -> Unit {
  override fun invoke(receiver: AnkoAsyncContext<ResetPwdRequestCallback>) {
    // Parsing happens here, before uiThread, so only the view updates run on the main thread; body
    // is null when response is null.
    val body = response?.getResponseBody(BankCardListResBean::class.java)

    receiver.uiThread {
      parent.owner.showLoading(false)

      if (body != null) {
        // Only code 200 with a non-empty list fills the card views, and only the first card is
        // shown. A 200 with an empty list falls through to the toast of body.msg and leaves the
        // rows as they are.
        if (body.code == 200 && !body.data.isEmpty()) {
          val item = body.data[0]
          parent.owner.isLoading = true
          parent.owner.bankName = item.name
          parent.owner.bankNum = item.cardNo
          // The text views are filled from the owner fields set just above, so those fields and
          // the screen stay in step.
          parent.owner.bankCardName.text = parent.owner.bankName
          parent.owner.bankCardNum.text = parent.owner.bankNum
        } else {
          ToastUtils2.showShort(body.msg)
        }
      } else {
        // No body was obtained here, so the header description is shown; it may be null when
        // response or header is null.
        ToastUtils2.showShort(response?.header?.rspDesc)
        val llBankCard = parent.owner.view.findViewById<LinearLayout>(R.id.ll_bank_card)
        llBankCard.visibility = View.GONE
        val addCard = parent.owner.view.findViewById<LinearLayout>(R.id.bank_card_ll_add_card)
        addCard.visibility = View.VISIBLE
      }
    }
  }
}
