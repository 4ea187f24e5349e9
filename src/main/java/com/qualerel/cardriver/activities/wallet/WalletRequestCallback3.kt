/*
 * Receives the withdraw-check reply sent by MyWalletPresenter.validateWithdraw and passes each
 * outcome to the wallet view on the UI thread. onResponse parses the body in the background with
 * doAsync and then returns to the UI thread to decide what to show. onSuccess and onError only
 * forward a message to the view's onError.
 */
package com.qualerel.cardriver.activities.wallet

import net.rentarex.RequestListener
import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/** 提现校验回调 */
class WalletRequestCallback3(val presenter: MyWalletPresenter) : RequestListener {
    override fun onResponse(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            val bean = response?.getResponseBody(SetCashSecretResBean::class.java)
            uiThread {
                // A header rspCode of "90001" lets the driver withdraw; any other answer goes to
                // SetCashSecretResultUi, where code 200 (no card yet) opens the card list.
                if ("90001".equals(bean?.header?.rspCode)) {
                    presenter.walletView.showWithdraw()
                } else {
                    // Builds the response handler and at once invokes the resulting
                    // SetCashSecretResultUi with the current async context it.
                    SetCashSecretResultUi(WalletResponseHandler(this@WalletRequestCallback3, response), bean)(it)
                }
            }
        }

    }

    override fun onSuccess(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            uiThread {
                // Expects a response with a header; the !! operators throw if either is null.
                presenter.walletView.onError(response!!.header!!.rspDesc)
            }
        }

    }

    /**
     * Cancellation leaves the view unchanged.
     */
    override fun onCancel(cancelinfo: CancelInfo?) {
        doAsync {
            uiThread {

            }
        }
    }

    override fun onError(info: ErrorInfo?, prequest: RequestInfo?) {
        doAsync {
            uiThread {
                // Expects non-null info; the message itself may still be null.
                presenter.walletView.onError(info!!.message)
            }
        }
    }

}
