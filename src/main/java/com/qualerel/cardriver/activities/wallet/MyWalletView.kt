package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean.Data.Bill.BillDetail
import com.qualerel.cardriver.activities.wallet.bean.MineMoneyResBean
import com.qualerel.cardriver.mvp.base.BaseView

/** 钱包页面View **/
interface MyWalletView : BaseView.LoadingView {
    /**
     * 返回余额
     */
    fun showBalance(mineMoneyResBean: MineMoneyResBean.Data?)

    /**
     * 返回 收入/支出 明细List
     */
    fun showBillList(mutableList: MutableList<BillDetail>, totalIncome: String, totalExpend: String)

    /**
     * 刷新完成回调
     */
    fun showRefreshState(isRefresh: Boolean, billOffset: Int)

    /**
     * 接口支持分页情况
     */
    fun appendBillList(mutableList: MutableList<BillDetail>)

    /**
     * 返回对话消息
     */
    fun showTip(msg: String?)

    /**
     * 返回设置提现密码结果
     */
    fun showSecretResult(mag: String?)

    /**
     * 返回错误信息
     */
    fun onError(s: String?)

    /**
     * 提现校验通过，去提现
     */
    fun showWithdraw()

    /**
     * 返回提现结果
     */
    fun showWithdrawResult(mag2: String?)

    /**
     * 返回账单请求错误信息
     */
    fun showRequestError(msg: String?)
}
