/*
 * Applies one parsed bill page on the UI thread. A code-200 response with a bill page advances
 * pageNum, appends the page to presenter.bills and hands the whole accumulated list to the view.
 * Any other response shows its msg, and a null body shows the raw header description.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean

internal class BillResponseAction(val parent: ResponseParseAction, val response: IncomeandExpensesResBean?) : (WalletRequestCallback2) -> Unit {
    override fun invoke(p1: WalletRequestCallback2) {
        return handleBills(p1)
    }

    fun handleBills(it: WalletRequestCallback2): Unit {
        if (response != null) {
            if (response.code == 200 && response.data != null && response.data.driverBillDetailPage != null) {
                parent.callback.presenter.pageNum = parent.callback.presenter.pageNum + 1
                // pageNum is incremented before this check: with billOffset 3, the page that
                // raises pageNum to 4 turns load-more off.
                if (parent.callback.presenter.pageNum > parent.callback.presenter.billOffset) {
                    parent.callback.presenter.walletView.showRefreshState(false, 1)
                }
                parent.callback.presenter.bills.addAll(response.data.driverBillDetailPage.list)
                parent.callback.presenter.walletView.appendBillList(parent.callback.presenter.bills)
            } else {
                parent.callback.presenter.walletView.showWithdrawResult(response.msg)
            }
        } else {
            parent.callback.presenter.walletView.showWithdrawResult(parent.jsonResponse?.header?.rspDesc)
        }
    }


}
