package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean

internal class BillResponseAction(val parent: ResponseParseAction, val response: IncomeandExpensesResBean?) : (WalletRequestCallback2) -> Unit {
    override fun invoke(p1: WalletRequestCallback2) {
        return handleBills(p1)
    }

    fun handleBills(it: WalletRequestCallback2): Unit {
        if (response != null) {
            if (response.getCode() == 200 && response.getData() != null && response.getData().getDriverBillDetailPage() != null) {
                MyWalletPresenter.setPageNum(parent.callback.presenter, MyWalletPresenter.getPageNum(parent.callback.presenter) + 1)
                if (MyWalletPresenter.getPageNum(parent.callback.presenter) > MyWalletPresenter.getBillOffset(parent.callback.presenter)) {
                    MyWalletPresenter.getWalletView(parent.callback.presenter).showRefreshState(false, 1)
                }
                MyWalletPresenter.getBills(parent.callback.presenter).addAll(response.getData().getDriverBillDetailPage().getList())
                MyWalletPresenter.getWalletView(parent.callback.presenter).appendBillList(MyWalletPresenter.getBills(parent.callback.presenter))
            } else {
                MyWalletPresenter.getWalletView(parent.callback.presenter).showWithdrawResult(response.getMsg())
            }
        } else {
            MyWalletPresenter.getWalletView(parent.callback.presenter).showWithdrawResult(parent.jsonResponse?.header?.rspDesc)
        }
    }


}
