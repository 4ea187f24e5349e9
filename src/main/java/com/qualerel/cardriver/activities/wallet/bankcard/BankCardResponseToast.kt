/*
 * Handles a response by hiding the fragment's loading indicator and toasting the header
 * description, both reached through holder; the lambda argument is ignored.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal class BankCardResponseToast(private val holder: BankCardResponseAsyncAction) : (BankCardListCallback) -> Unit {
    override fun invoke(it: BankCardListCallback) {
        holder.callback.fragment.showLoading(false)
        ToastUtils2.showLong(holder.response?.header?.rspDesc)
    }
}
