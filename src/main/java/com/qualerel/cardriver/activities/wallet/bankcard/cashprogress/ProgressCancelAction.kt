/*
 * Runs on the UI thread after a progress request is cancelled. It hides loading, shows the cancel
 * description as a toast and calls showListView.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.cardriver.tools.utils.ToastUtils2

class ProgressCancelAction(private val parent: ProgressCancelDispatch) {

    fun handleProgressCancel(it: CashProgressListener) {
        parent.parent.activity.showLoading(false)
        ToastUtils2.showShort(parent.info?.desc)
        val cashFragment = parent.parent.activity
        cashFragment.showListView(cashFragment.progressItems.isEmpty())
    }

}
