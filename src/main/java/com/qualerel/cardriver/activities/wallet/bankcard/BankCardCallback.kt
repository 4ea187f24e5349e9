/*
 * Receives the result of a bank card list request and updates the owning BankCardFragment's
 * loading state, toasts and card views. Every callback goes through doAsync and then uiThread, so
 * all UI work runs on the main thread. onResponse also parses the body on the background thread
 * first. A 200 code with at least one card shows the first card. Every other outcome shows only
 * the add-card row.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import com.qualerel.cardriver.activities.wallet.bean.BankCardListResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BankCardCallback(val owner: BankCardFragment) : RequestListener {

    override fun onSuccess(jsonResponse: JsonResponse?, requestInfo: RequestInfo?) {
        // The background block does no work itself; it only posts to the main thread, which hides
        // the loading indicator and toasts the header description.
        doAsync {
            uiThread {
                owner.showLoading(false)
                ToastUtils2.showLong(jsonResponse?.header?.rspDesc)
            }
        }
    }

    /**
     * The toast text is the cancel description, which may be null.
     */
    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                owner.showLoading(false)
                ToastUtils2.showLong(cancelInfo?.desc)
            }
        }
    }

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                owner.showLoading(false)
                ToastUtils2.showLong(errorInfo?.desc)
            }
        }
    }

    override fun onResponse(jsonResponse: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync() {
            // The response is parsed off the main thread; when jsonResponse is null, response is
            // null and the final else branch runs.
            val response = jsonResponse?.getResponseBody(BankCardListResBean::class.java)
            uiThread {
                owner.showLoading(false)
                if (response != null) {
                    // Only code 200 counts as success; for example, a code of 500 toasts msg,
                    // hides the card row and shows the add-card row.
                    if (response.code == 200) {
                        if (response.data.isNotEmpty()) {
                            //有绑定银行卡信息
                            val bankCardInfo: BankCardListResBean.Data = response.data.get(0)
                            // Only the first element of data is used; any further cards are
                            // ignored.
                            owner.hasBoundCard = true
                            owner.llBankCard.visibility = View.VISIBLE
                            // The add-card row stays visible even when a card is already bound.
                            owner.llAddCard.visibility = View.VISIBLE
                            owner.bankName = bankCardInfo.name
                            owner.cardNumber = bankCardInfo.cardNo
                            owner.cardId = bankCardInfo.cardId
                            owner.bankCardName.text = owner.bankName
                            owner.bankCardNum.text = owner.cardNumber
                        } else {
                            //没有绑定银行卡信息
                            owner.llBankCard.visibility = View.GONE
                            owner.llAddCard.visibility = View.VISIBLE
                        }
                    } else {
                        ToastUtils2.showLong(response.msg)
                        owner.llBankCard.visibility = View.GONE
                        owner.llAddCard.visibility = View.VISIBLE
                    }
                } else {
                    // rspDesc may be null when the header or jsonResponse is missing.
                    ToastUtils2.showLong(jsonResponse?.header?.rspDesc)
                    owner.llBankCard.visibility = View.GONE
                    owner.llAddCard.visibility = View.VISIBLE
                }
            }
        }
    }
}
