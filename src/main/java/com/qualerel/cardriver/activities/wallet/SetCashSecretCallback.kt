/*
 * Handles the outcome of a cash-secret request for the wallet presenter, and each callback hops
 * through doAsync to a background thread and then back to the UI thread before it touches the
 * view. onResponse is the only path that parses the body, into SetCashSecretResBean, and it picks
 * a view method from the result code. onSuccess, onCancel and onError pass a description string
 * straight to the view's onError.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 请求回调：在后台解析结果，再回到主线程通知视图
 */
class SetCashSecretCallback(val presenter: MyWalletPresenter) : RequestListener {
    override fun onResponse(response: JsonResponse?, info: RequestInfo) {
        doAsync {
            // The bean is null when response is null, and parsing here keeps that work off the UI
            // thread, so uiThread only receives the finished bean.
            val bean = response?.getResponseBody(SetCashSecretResBean::class.java)
            uiThread {
                if (bean != null) {
                    if (bean.code == 200) {
                        presenter.walletView.showRequestError(bean.msg)
                    } else {
                        presenter.walletView.onError(bean.msg)
                    }
                } else {
                    // With no parsed bean, the header's rspDesc is reported instead, and it is
                    // null if the response or its header is null.
                    presenter.walletView.onError(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse, info: RequestInfo) {
        doAsync {
            uiThread {
                // Nothing is parsed on this path; only the header description is forwarded.
                presenter.walletView.onError(response.header?.rspDesc)
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.walletView.onError(info?.desc)
            }
        }
    }

    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync {
            uiThread {
                // Only the ErrorInfo description reaches the view, and a null info gives a null
                // message.
                presenter.walletView.onError(info?.desc)
            }
        }
    }
}
