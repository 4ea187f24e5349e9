/*
 * Turns a parsed cash-secret response into a wallet view update. It reaches the view through the
 * parent handler's callback and uses the parent's response as the fallback message source.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean

class SetCashSecretResultUi(private val parent: WalletResponseHandler, private val bean: SetCashSecretResBean?) : (WalletRequestCallback3) -> Unit {
    override fun invoke(receiver: WalletRequestCallback3) {
        if (bean != null) {
            // Code 200 shows bean.msg as a tip, and any other code shows it as an error; for
            // example, code 500 goes to onError.
            if (bean.code == 200) {
                parent.callback.presenter.walletView.showTip(bean.msg)
            } else {
                parent.callback.presenter.walletView.onError(bean.msg)
            }
        } else {
            // When the bean is null, the header's rspDesc is shown, and it is null if the response
            // or its header is missing.
            parent.callback.presenter.walletView.onError(parent.response?.header?.rspDesc)
        }
    }
}
