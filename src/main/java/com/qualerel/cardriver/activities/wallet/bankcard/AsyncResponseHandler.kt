/*
 * Runs as the completion step of an Anko async block: on the UI thread it hides the loading
 * indicator, toasts the description from the response header and swaps the bank-card section for
 * the add-card section in the owner's view.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import android.widget.LinearLayout
import com.qualerel.cardriver.R
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class AsyncResponseHandler constructor(val owner: ResetPwdRequestCallback, val response: JsonResponse?) : (AnkoAsyncContext<ResetPwdRequestCallback>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<ResetPwdRequestCallback>) {
        runOnUi(p1)
    }

    fun runOnUi(receiver: AnkoAsyncContext<ResetPwdRequestCallback>) {
        receiver.uiThread {
            owner.owner.showLoading(false)
            // A null response or header passes a null message to showShort.
            ToastUtils2.showShort(response?.header?.rspDesc)
            owner.owner.view.findViewById<LinearLayout>(R.id.ll_bank_card).visibility = View.GONE
            owner.owner.view.findViewById<LinearLayout>(R.id.bank_card_ll_add_card).visibility = View.VISIBLE
        }
    }
}
