/*
 * Handles the network result of adding a bank card for a BankCardInfoFragment. onResponse parses
 * the body on a background thread, then on the UI thread hides the loading state and either passes
 * the entered card details to the fragment or shows an error toast. onError likewise hides loading
 * on the UI thread and toasts the error description. onSuccess and onCancel hand their work to
 * separate async task objects that receive this callback.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AddBankCardCallback(val fragment: BankCardInfoFragment): RequestListener {

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        // Parsing runs off the main thread, and every view update goes inside uiThread because
        // Android views may only be touched on the UI thread.
        doAsync {
            val bean = response?.getResponseBody(SetCashSecretResBean::class.java)
            uiThread{
                fragment.showLoading(false)
                if(bean != null){
                    // Only code 200 counts as success. For example, owner "A", id "12", number
                    // "6222" and bankId "7" are sent as "A:12:6222:7".
                    if(bean.code == 200){
                        // Card details are passed on as one colon-separated string.
                        fragment.notifyParam("addPhoneNum", "" + fragment.cardBelongInput.text.toString().trim() + ":" + fragment.userIdInput.text.toString().trim()+ ":" + fragment.cardNumInput.text.toString().trim()+ ":" + fragment.bankId.trim())
                    }else{
                        ToastUtils2.showShort(bean.msg)
                    }
                }else{
                    // With no bean, for example when the response is null, the header's rspDesc is
                    // shown instead, and that value can itself be null.
                    ToastUtils2.showShort(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = ResponseAsyncAction(this, response))
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(task = CancelInfoAsync(this, info))
    }

    override fun onError(info: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread{
                fragment.showLoading(false)
                ToastUtils2.showShort(info?.desc)
            }
        }
    }
}
