/*
 * Runs on the UI thread after a progress request fails. It stops loading, shows the error
 * description as a toast and updates the list through showListView.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.cardriver.tools.utils.ToastUtils2

class ProgressErrorAction(private val parent: ProgressErrorDispatch) {

    fun handleProgressError(it: CashProgressListener) {
        parent.parent.activity.showLoading(false)
        ToastUtils2.showShort(parent.info?.desc)
        val cashFragment = parent.parent.activity
        cashFragment.showListView(cashFragment.progressItems.isEmpty())
    }
}
