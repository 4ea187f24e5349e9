/*
 * Parses the response to a request that sets the cash password and updates its
 * FragmentRequestCallback's owner on the main thread. The body is parsed before the thread switch.
 * The owner's loading indicator is hidden in every case.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class SetCashSecretAction2(private val owner: FragmentRequestCallback, private val response: JsonResponse?) : (AnkoAsyncContext<FragmentRequestCallback>) -> Unit {

    override operator fun invoke(owner: AnkoAsyncContext<FragmentRequestCallback>) {
        // Parsing here runs on the background thread, so the main thread only receives the
        // finished bean.
        val bean = response?.getResponseBody(SetCashSecretResBean::class.java)
        owner.uiThread {
            this@SetCashSecretAction2.owner.owner.showLoading(false)
            if (bean != null) {
                ToastUtils2.showShort(bean.msg)
                // The server message is toasted for any code, but secretStatus becomes "1" only on
                // code 200.
                if (bean.code == 200) {
                    this@SetCashSecretAction2.owner.owner.secretStatus = "1"
                }
            } else {
                // A null bean falls back to the header's rspDesc.
                ToastUtils2.showShort(response?.header?.rspDesc)
            }
        }
    }
}
