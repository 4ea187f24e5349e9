/*
 * Hides loading after a progress response, shows the header's rspDesc as a toast and calls
 * showListView with progressItems' emptiness. No items are added to the list here.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.cardriver.tools.utils.ToastUtils2

class ProgressSuccessAction(private val parent: ProgressSuccessDispatch) {

    fun handleProgressSuccess(it: CashProgressListener) {
        parent.parent.activity.showLoading(false)
        val responseHeader = parent.response?.header
        ToastUtils2.showShort(responseHeader?.rspDesc)
        val cashFragment = parent.parent.activity
        cashFragment.showListView(cashFragment.progressItems.isEmpty())
    }
}
