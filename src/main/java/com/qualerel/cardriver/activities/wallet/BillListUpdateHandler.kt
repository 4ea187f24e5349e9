/*
 * Rebuilds the wallet bill list on the UI thread. It clears every section from the adapter that
 * activity.startUpdateDownload() returns, adds one MyWalletSection per bill and then tells the
 * adapter to redraw. A null or empty list leaves the list blank.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean.Data.Bill.BillDetail
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * 账单列表更新处理
 */
class BillListUpdateHandler(
    private val activity: MyWalletActivity,
    private val bills: List<BillDetail>?
) : (AnkoAsyncContext<MyWalletActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<MyWalletActivity>) {
        runOnActivity(asyncContext)
    }

    fun runOnActivity(receiver: AnkoAsyncContext<MyWalletActivity>) {
        receiver.uiThread {
            // Clearing first makes each run replace the list rather than append to it.
            activity.startUpdateDownload().removeAllSections()
            if (bills != null && bills.isNotEmpty()) {
                for (bill in bills) {
                    activity.startUpdateDownload().addSection(MyWalletSection(activity, activity.startUpdateDownload(), bill))
                }
            }
            // This runs even when no bills were added, so rows left from an earlier list
            // disappear.
            activity.startUpdateDownload().notifyDataSetChanged()
        }
    }
}
