/*
 * Turns the network callbacks for AddPhoneNumFragment's request into UI feedback. Every callback
 * first enters an Anko doAsync block and then returns through uiThread, so presenter calls and
 * toasts run on the main thread. Only onResponse parses a body and can move the fragment forward.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.AddBankCardResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BankCardCallback2(val presenter: AddPhoneNumFragment) : RequestListener{

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            // Parsing stays on the background thread. A null response gives a null bean here.
            val bean = response?.getResponseBody(AddBankCardResBean::class.java)
            uiThread {
                presenter.showLoading(false)
                if (bean != null) {
                    // Only code 200 moves the fragment on, through the completeAddPhone event. Any
                    // other code just shows the server's message.
                    if (bean.code == 200) {
                        ToastUtils2.showShort(bean.msg)
                        presenter.dispatchParam("completeAddPhone", "")
                    } else {
                        ToastUtils2.showShort(bean.msg)
                    }
                } else {
                    // With no parsed body, the header's rspDesc is the only text left to show.
                    ToastUtils2.showShort(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            // Main-thread work is handed to a ShowErrorAction built from this callback and the raw
            // response.
            uiThread(ShowErrorAction(this@BankCardCallback2, response))
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.showLoading(false)
                ToastUtils2.showShort(info?.desc)
            }
        }
    }

    override fun onError(info: ErrorInfo?,requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.showLoading(false)
                ToastUtils2.showShort(info?.desc)
            }
        }
    }
}
