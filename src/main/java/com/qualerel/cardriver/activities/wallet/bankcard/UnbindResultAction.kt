/*
 * Shows the result of an unbind-card request on the UI thread. It first hides the loading state.
 * Code 200 shows a success toast and sends the unbindBandCardSuccess event to the fragment, and
 * any other code shows the server's msg.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.UnbindBankCardResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2

class UnbindResultAction(private val parent: UnbindParseTask, private val bean: UnbindBankCardResBean?) {

    fun handleUnbindResult(it: BankCardRequestCallback2) {
        // Reaches the fragment through the parse task and then its callback.
        val uiPresenter = parent.parent.presenter
        uiPresenter.showLoading(false)

        if (bean != null) {
            if (bean.code == 200) {
                ToastUtils2.showShort("解绑成功")
                uiPresenter.dispatchParam("unbindBandCardSuccess", "")
            } else {
                ToastUtils2.showShort(bean.msg)
            }

        } else {
            // No parsed body: fall back to the response header's description
            val header = parent.response?.header
            ToastUtils2.showShort(header?.rspDesc)
        }
    }
}
