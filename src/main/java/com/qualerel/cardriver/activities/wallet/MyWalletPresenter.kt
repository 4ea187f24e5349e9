/*
 * Builds and sends the wallet's network requests through HttpApi, each with its own callback
 * object that holds this presenter: the withdraw check, the balance, paged bill lists and setting
 * the withdraw password. The driver id and user name are read once from SPUtils during
 * construction and go into every request body. Paging state is kept here. The load methods reset
 * it and fetch the first page through IncomeListCallback, while fetchBillsWithCurrentType reuses
 * the stored type and page and replies through WalletRequestCallback2. Each request method
 * overwrites the shared request field.
 */
package com.qualerel.cardriver.activities.wallet

import android.app.Activity
import net.rentarex.RequestAdapter
import net.rentarex.RequestConfig
import net.rentarex.RequestFactory
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesReqBean
import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean
import com.qualerel.cardriver.activities.wallet.bean.MineMoneyReqBean
import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretReqBean
import com.qualerel.cardriver.activities.wallet.bean.ValidateWithdrawReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.mvp.base.BasePresenter
import com.qualerel.cardriver.mvp.base.BaseView
import com.qualerel.cardriver.net.HttpApi

/**
 * At the end of init, iBaseView is cast to MyWalletView, so a view that does not implement it
 * throws ClassCastException during construction.
 */
class MyWalletPresenter(private val iBaseView: BaseView, context: Activity) : BasePresenter<BaseView>(iBaseView) {
    /**
     * Reading this field before any request method has run throws an error, because each method
     * assigns it just before use.
     */
    private lateinit var request: RequestConfig
    /**
     * Every load method resets this to 0, and nothing in this class reads it.
     */
    var billOffset = 0
    var loading = false
    val walletView: MyWalletView

    private val activity: Activity
    private val httpApi: HttpApi

    val bills: MutableList<IncomeandExpensesResBean.Data.Bill.BillDetail> = ArrayList()
    private val userName: String
    private val driverId: String
    var pageNum = 1//当前页码(默认从第一页开始)
    private var pageSize: Int = 20//每页数据默认显示20条
    /**
     * Stays "-1" until a load method sets it, and loadBillsByDateRange stores "3".
     * fetchBillsWithCurrentType sends whatever is stored here.
     */
    private var billType = "-1"//账单类型查询 (1=>收入，2=>支出，0=>全部)

    /**
     * driverId is read as a Long and turned into its decimal string once, so later changes in
     * SPUtils do not reach this presenter.
     */
    init {
        activity = context
        walletView = iBaseView as MyWalletView
        httpApi = HttpApi()
        //用户账号
        userName = SPUtils.getInstance().getString("userName")
        //司机id
        driverId = java.lang.Long.toString(SPUtils.getInstance().getLong("driverId"))
    }

    /** 提现校验 **/
    fun validateWithdraw() {
        // This shows the loading state before the call; nothing in this method hides it again.
        view.showLoading(true)
        request = RequestAdapter(ApiAction.VALIDATE_WITHDRAW)
        val validateWithdrawReqBean = ValidateWithdrawReqBean(driverId, userName)
        val netRequest = RequestFactory.create(request, validateWithdrawReqBean)
        // WalletRequestCallback3 calls showWithdraw only when the reply header's rspCode is
        // "90001".
        httpApi.request(netRequest, WalletRequestCallback3(this))
    }


    /**
     * 司机余额查询
     *
     */
    fun loadBalance() {
        // Unlike the other request methods, this one shows no loading state.
        request = RequestAdapter(ApiAction.GET_DRIVER_ACCOUNT_BALANCE)
        val mineMoneyReqBean = MineMoneyReqBean(driverId, userName)
        val netRequest = RequestFactory.create(request, mineMoneyReqBean)
        httpApi.request(netRequest, WalletRequestCallback(this))
    }

    /**
     * 账单收入
     */
    fun loadIncomeBills() {
        // For example, after paging to pageNum 3, this method sends page 1, size 20, type "1" and
        // "0" for both days.
        this.billOffset = 0
        this.pageNum = 1 // 重置当前页码为 1
        this.pageSize = 20 // 重置每页显示数量
        this.billType = "1"
        // The string "0" is sent for both the start day and the end day when no date filter
        // applies.
        this.fetchBillsByType(this.billType, "0", "0")
    }

    /**
     * 账单支出
     */
    fun loadExpenseBills() {
        this.billOffset = 0
        this.pageNum = 1 // 重置当前页码为 1
        this.pageSize = 20 // 重置每页显示数量
        this.billType = "2"
        this.fetchBillsByType(this.billType, "0", "0")
    }

    /**
     * 账单全部
     */
    fun loadAllBills() {
        this.billOffset = 0
        this.pageNum = 1 // 重置当前页码为 1
        this.pageSize = 20 // 重置每页显示数量
        this.billType = "0"
        this.fetchBillsByType(this.billType, "0", "0")
    }

    /**
     * 按天筛选账单
     */
    fun loadBillsByDateRange(startDay: String?, endDay: String?) {
        this.billOffset = 0
        this.pageNum = 1 // 重置当前页码为 1
        this.pageSize = 20 // 重置每页显示数量
        // Sends type "3" together with the days the caller supplies; either day may be null.
        this.billType = "3"
        this.fetchBillsByType(this.billType, startDay, endDay)
    }

    /**
     * 加载下一页时
     */
    fun fetchBillsWithCurrentType(selectedStartDay: String?, selectedEndDay: String?) {
        // This method never changes pageNum, so it must be advanced before the call or the same
        // page is fetched again.
        view.showLoading(true)
        this.request = RequestAdapter(ApiAction.GET_DRIVER_BILL)
        val incomeandExpensesReqBean =
            IncomeandExpensesReqBean(
                this.driverId,
                this.userName,
                this.billType,
                this.pageNum,
                this.pageSize,
                selectedStartDay,
                selectedEndDay
            )
        val netRequest = RequestFactory.create(this.request, incomeandExpensesReqBean)
        // Replies go to WalletRequestCallback2 instead of IncomeListCallback, so next-page results
        // are handled apart from first-page loads.
        this.httpApi.request(netRequest, WalletRequestCallback2(this))
    }

    /**
     * 请求网络
     */
    private fun fetchBillsByType(type: String, selectedStartDay: String?, selectedEndDay: String?) {
        // The type comes in as a parameter, and each load method has just stored that same value
        // in billType.
        view.showLoading(true)
        this.request = RequestAdapter(ApiAction.GET_DRIVER_BILL)
        val incomeandExpensesReqBean =
            IncomeandExpensesReqBean(
                this.driverId,
                this.userName,
                type,
                this.pageNum,
                this.pageSize,
                selectedStartDay,
                selectedEndDay
            )
        val netRequest = RequestFactory.create(this.request, incomeandExpensesReqBean)
        this.httpApi.request(netRequest, IncomeListCallback(this))
    }

    /**
     * 设置提现密码
     */
    fun setCashSecret(cashSecret: String) {
        view.showLoading(true)
        request = RequestAdapter(ApiAction.SET_CASH_SECRET)
        // submitWithdrawPassword passes an MD5 digest here, not the typed password.
        val setCashSecretReqBean = SetCashSecretReqBean(driverId, userName, cashSecret)
        val netRequest = RequestFactory.create(request, setCashSecretReqBean)
        httpApi.request(netRequest, SetCashSecretCallback(this))
    }
}
