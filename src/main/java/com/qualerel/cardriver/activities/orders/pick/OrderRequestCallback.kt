/*
 * Turns the network result of an order operation into one success-or-failure call on
 * PickOrderPresenter's view, with a message to show. Each listener method goes through doAsync and
 * then uiThread, so onOperationResult always runs on the main thread. Only onResponse does work on
 * the background thread: it parses the body as NoContentResBody before switching back.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.net.resbeans.NoContentResBody
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class OrderRequestCallback(private val presenter: PickOrderPresenter) : RequestListener {

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.apply {
                    onOperationResult(false, errorInfo?.desc)
                }
            }
        }
    }

    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            // 后台线程解析响应体, 回到主线程通知界面
            val result = response?.getResponseBody(NoContentResBody::class.java)
            uiThread {
                presenter.view.apply {
                    if (result != null) {
                        // Success needs a parsed body whose code is the string "200". For example,
                        // code "500" with msg "busy" reports false with "busy".
                        if ("200" == result.code) {
                            onOperationResult(true, result.msg)
                        } else {
                            onOperationResult(false, result.msg)
                        }
                    } else {
                        // With no parsed body, the header's rspDesc is shown instead. That value
                        // may itself be null, and then no text is shown.
                        onOperationResult(false, response?.header?.rspDesc)
                    }
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.apply {
                    onOperationResult(false, response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.view.apply {
                    onOperationResult(false, cancelInfo?.desc)
                }
            }
        }
    }
}
