/*
 * Receives the outcome of the password reset request for a ResetPasswordFragment and updates that
 * fragment. Each callback starts a background task, then returns to the UI thread, hides the
 * fragment's loading indicator and shows a toast. onResponse instead hands this callback and the
 * raw response to ResetSecretResponseLambda.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.blankj.utilcode.util.StringUtils
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BankCardRequestCallback3 internal constructor(val callbackOwner: ResetPasswordFragment) : RequestListener{
    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = ResetSecretResponseLambda(this, response))
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            uiThread {
                callbackOwner.showLoading(false)
                val h = response?.header
                if (!StringUtils.isEmpty(h?.rspDesc))
                    ToastUtils2.showLong("${h?.rspDesc}")
                // Only the "00000" code finishes the hosting activity. Any non-empty rspDesc has
                // already been shown, so a success can show two toasts.
                if (h?.rspCode == "00000") {
                    ToastUtils2.showShort("更新密码成功")
                    callbackOwner.activity?.finish()
                }
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                callbackOwner.showLoading(false)
                ToastUtils2.showShort("取消重置")
            }
        }
    }

    override fun onError(info: ErrorInfo?, reqInfo: RequestInfo?) {
        doAsync {
            uiThread {
                callbackOwner.showLoading(false)
                ToastUtils2.showShort("重置失败，请检查网络")
            }
        }
    }
}
