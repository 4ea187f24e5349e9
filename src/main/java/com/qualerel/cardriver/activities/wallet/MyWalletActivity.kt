/*
 * Runs the wallet screen: balance figures loaded through MyWalletPresenter, a paged bill list
 * grouped by day in an XRecyclerVIew, and entry points for withdrawing and for setting a
 * withdrawal password. The activity implements MyWalletView and is handed to the presenter. Its
 * callbacks such as showBalance store account flags that later decide what the withdraw button
 * opens. currentTab together with fromDate and toDate picks the presenter query run on refresh,
 * tab change and resume, while load-more calls fetchBillsWithCurrentType. Bill lists are grouped
 * on a background thread and rebuilt into adapter sections on the UI thread, and RxBus string
 * events reload the balance.
 */
package com.qualerel.cardriver.activities.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.githang.statusbar.StatusBarCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity
import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean
import com.qualerel.cardriver.activities.wallet.bean.MineMoneyResBean
import com.qualerel.cardriver.activities.wallet.datepicker.DatePickerActivity
import com.qualerel.cardriver.push.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.qualerel.cardriver.tools.utils.TimeUtil
import com.qualerel.cardriver.widget.VerificationCodeView
import com.qualerel.cardriver.widget.XRecyclerVIew
import com.trello.rxlifecycle3.android.ActivityEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.uiThread

class MyWalletActivity : BaseActivity(),XRecyclerVIew.LoadingListener,MyWalletView {
    val presenter = MyWalletPresenter(this,this)
    /**
     * Built once by showBottomDialog and reused afterwards, so its click listeners are the ones
     * set on first creation.
     */
    private var bottomDialog: BottomSheetDialog? = null

    /**
     * These "-1" and empty defaults stay until showBalance overwrites them. Before that, the
     * withdraw button sees secretStatus "-1" and withdrawableWaitingDays "", so it goes straight
     * to the withdraw screen with an empty canCashMoney.
     */
    private var accountStatus = "-1"//账户状态
    private var canCashCount ="-1"//可提现次数
    private var cardStatus = "-1"//银行卡状态
    private var canCashMoney =""//可提现金额
    private var secretStatus = "-1"//提现密码状态，为"0"时弹出设置密码框
    private var fromDate: String? = ""//开始时间
    private var toDate: String? = ""//结束时间
    private var withdrawableWaitingDays =""    //可提现需要等待的天数
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Matched in onActivityResult to pick up the range chosen in DatePickerActivity.
     */
    private val REQUEST_DATE_PICKER =1000 //时间选择回传参数
    /**
     * Tab ids accepted by selectTab and loadCurrentTab; any other value matches no branch and
     * loads nothing.
     */
    private val TAB_ALL = 1
    private val TAB_INCOME = 2
    private val TAB_EXPENSE = 3
    private val TAB_DATE_RANGE = 4
    /**
     * Survives pause and resume, so onResume reloads the tab the user last chose.
     */
    private var currentTab = TAB_ALL

    /**
     * On the date-range tab with both dates empty, it opens the picker instead of querying, and
     * onActivityResult runs the query later. If only one date is set, the range query still runs
     * with the other date empty.
     */
    private fun loadCurrentTab() {
        when (currentTab) {
            TAB_ALL -> presenter.loadAllBills()
            TAB_INCOME -> presenter.loadIncomeBills()
            TAB_EXPENSE -> presenter.loadExpenseBills()
            TAB_DATE_RANGE -> {
                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                    startActivityForResult<DatePickerActivity>(REQUEST_DATE_PICKER)
                } else {
                    presenter.loadBillsByDateRange(fromDate, toDate)
                }
            }
        }
    }

    /**
     * Exposes the bill list's section adapter, the same instance attached to the recycler view in
     * onCreate.
     */
    public fun startUpdateDownload(): SectionedRecyclerViewAdapter{
        return sectionAdapter
    }
    fun getBottomDialog() = bottomDialog
    /**
     * Reloads only the balance; bill lists are loaded separately through loadCurrentTab.
     */
    fun refreshData() {
        presenter.loadBalance()
    }

    fun getSecretStatus()= secretStatus
    fun getWithdrawableWaitingDays() = withdrawableWaitingDays

    fun initWithdrawButtons() {
        findViewById<Button>(R.id.my_wallet_take_money).onClick {
            // Decision order: secretStatus "0" opens the password-setup dialog. Otherwise, any
            // withdrawableWaitingDays other than "0" opens the withdraw screen directly, and only
            // "0" shows the bottom sheet. Example: secretStatus "1" with days "3" goes to
            // BankCardActivity.
            if(!secretStatus.equals("0")){
                if(withdrawableWaitingDays != "0"){
                    showWithdraw()
                    return@onClick
                }
                showBottomDialog()
            }else{
                showVerificationDialog()
            }
        }
        findViewById<TextView>(R.id.my_wallet_top_money_withdraw_ing_process).apply {
            // Stays disabled until showBalance receives data and enables it.
            isEnabled = false
            onClick {
                //跳转流水详情
                this@MyWalletActivity.startActivity<MyWalletProcessActivity>()
            }
        }
        findViewById<ImageView>(R.id.my_wallet_top_money_withdraw_able_why).apply {
            onClick {
                FirstBottomDialog.newInstance(24).show(this@MyWalletActivity.supportFragmentManager,"24")
            }
        }

    }
    /**
     * init views
     */
    fun initTitleBar() {
        findViewById<TextView>(R.id.tv_center_title).apply {
            text = ""

        }
        findViewById<ImageView>(R.id.iv_back_center_title).apply {

            setImageResource(R.drawable.arrow_left_w)
        }
        findViewById<TextView>(R.id.title_bar_tv_right_title).apply {
            text = ""
        }

        findViewById<ImageView>(R.id.iv_back_center_title).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_bar_tv_right_title).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("status",6)
            startActivity(Intent(this@MyWalletActivity, MyProtocolActivity::class.java).putExtras(bundle))
        }
    }
    fun showBottomDialog() {
        // Both option views in the sheet do the same thing: they ask the presenter to validate a
        // withdrawal and then close the sheet.
        if (bottomDialog==null){
            bottomDialog = BottomSheetDialog(this@MyWalletActivity)
            var view = layoutInflater.inflate(R.layout.layout_bottom_dialog, null)
            var img_wechat = view.findViewById<TextView>(R.id.tv_item_pic1)
            var img_alipay = view.findViewById<TextView>(R.id.tv_item_pic2)
            var img_cancel = view.findViewById<TextView>(R.id.tv_cancel)
            bottomDialog!!.setContentView(view)
            img_wechat.setOnClickListener {
                presenter.validateWithdraw()
                bottomDialog?.dismiss()

            }
            img_alipay.setOnClickListener {
                presenter.validateWithdraw()
                bottomDialog?.dismiss()
            }
            img_cancel.setOnClickListener { bottomDialog?.dismiss() }
            bottomDialog!!.show()
        }else{
            // Later calls only re-show the existing sheet if it is hidden.
            if (!bottomDialog!!.isShowing)
                bottomDialog!!.show()
        }

    }
    fun showVerificationDialog() {
        // Builds a new dialog on every call. code1 and code2 are locals captured by the listeners
        // and updated on each text change, so submit always reads the latest input.
        val contentView = layoutInflater.inflate(R.layout.view_dialog_withdraw_verification_code, null)
        val iv_clear = contentView.findViewById<ImageView>(R.id.iv_close_password)
        val btn_submit = contentView.findViewById<Button>(R.id.dialog_set_password_btn)
        val ver_code1 = contentView.findViewById<VerificationCodeView>(R.id.vc_new_password)
        val ver_code2 = contentView.findViewById<VerificationCodeView>(R.id.vc_confirm_password)
        var code1 = ""
        var code2 = ""
        val builder = MaterialDialog.Builder(this@MyWalletActivity)
        builder.customView(contentView,false)
        val dialog = builder.build()
        dialog.show()
        iv_clear.onClick {
            dialog.dismiss()
        }
        // Both code fields mask what is typed.
        ver_code1.setHidePassword(true)
        ver_code2.setHidePassword(true)
        ver_code1.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener{
            override fun onLongClick() {

            }

            override fun onTextChange(view: View?, content: String?) {
                code1 = content?:""
            }

            override fun onComplete(view: View?, content: String?) {
                code1 = content?:""
            }
        })
        ver_code2.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener{
            override fun onLongClick() {

            }

            override fun onTextChange(view: View?, content: String?) {
                code2 = content?:""
            }

            override fun onComplete(view: View?, content: String?) {
                code2 = content?:""
            }
        })

        btn_submit.onClick {
            // Both entries must be non-empty and equal before setCashSecret runs. For example,
            // "1234" against "1243" shows the mismatch toast and leaves the dialog open.
            if (TextUtils.isEmpty(code1) || TextUtils.isEmpty(code2)) {
                ToastUtils.showShort("请输入提现密码")
                return@onClick
            }
            if (!code1.equals(code2)) {
                ToastUtils.showShort("两次输入密码不一致！")
                return@onClick
            }

            presenter.setCashSecret(code1)
            dialog.dismiss()


        }

    }
    fun showConfirmDialog(){
        // Opened by the cash-out RxBus event; the close icon and the confirm button both just
        // dismiss it.
        var contentView = layoutInflater.inflate(R.layout.dialog_withdraw_success, null)
        var iv_close = contentView.findViewById<ImageView>(R.id.iv_close_password)
        var tv_confirm = contentView.findViewById<Button>(R.id.dialog_set_password_btn)
        var customViewNoTitle = MaterialDialog.Builder(this@MyWalletActivity)
                .customView(contentView, false)
        var dialog = customViewNoTitle.build()
        dialog.show()
        iv_close.onClick {
            dialog.dismiss()
        }

        tv_confirm.onClick { dialog.dismiss() }
    }
    override fun onRefresh() {
        // Ends the pull indicator immediately, then reloads the balance and the current tab's
        // bills.
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).refreshComplete()
        refreshData()
        loadCurrentTab()
    }
    fun selectTab(index:Int){
        // The three plain tabs clear fromDate and toDate, so later load-more requests pass empty
        // dates. The date tab keeps any existing range, so re-selecting it reloads that range
        // without reopening the picker.
        when(index){

            TAB_ALL ->{
                currentTab = TAB_ALL
                fromDate = ""
                toDate = ""
                loadCurrentTab()
            }
            TAB_INCOME ->{
                currentTab = TAB_INCOME
                fromDate = ""
                toDate = ""
                loadCurrentTab()
            }
            TAB_EXPENSE ->{
                currentTab = TAB_EXPENSE
                fromDate = ""
                toDate = ""
                loadCurrentTab()
            }
            TAB_DATE_RANGE ->{
                currentTab = TAB_DATE_RANGE
                loadCurrentTab()
            }
        }

    }

    /**
     * BillResponseAction passes the presenter's whole accumulated bill list here, not just the new
     * page, and showBillDetails rebuilds every section from it.
     */
    override fun appendBillList(contents: MutableList<IncomeandExpensesResBean.Data.Bill.BillDetail>) {
        showLoading(false)
        showBillDetails(contents)
    }


    /**
     * The tip text is ignored: this opens BankCardActivity in card-binding mode and passes the
     * current secretStatus along.
     */
    override fun showTip(tip: String?) {
        showLoading(false)
        startActivity<BankCardActivity>("navigation" to "bankcard", "secretStatus" to secretStatus)
    }

    override fun showWithdraw() {
        showLoading(false)
        // Passes the stored canCashMoney and withdrawableWaitingDays, which are the values from
        // the latest showBalance or the initial defaults.
        startActivity<BankCardActivity>("navigation" to "withDrawMoney", "canUseMoney" to canCashMoney, "withdrawableWaitingDays" to withdrawableWaitingDays)
    }

    override fun showSecretResult(msg: String?) {
        showLoading(false)
        ToastUtils.showShort(msg)
        // The empty-list tip follows the adapter's current section count, and both the load-more
        // and refresh indicators are ended.
        if(sectionAdapter.sectionCount>0){
            findViewById<TextView>(R.id.no_orders_tips).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.no_orders_tips).visibility = View.VISIBLE
        }
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).visibility = View.VISIBLE
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).loadMoreComplete()
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).refreshComplete()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful date-picker result is handled. The chosen range is stored so load-more
        // and resume reuse it, and it is queried at once; currentTab is already TAB_DATE_RANGE
        // when loadCurrentTab opened the picker.
        if (requestCode == REQUEST_DATE_PICKER&& resultCode == Activity.RESULT_OK) {
            ToastUtils.showShort(data?.getStringExtra("fromDate")+" || "+data?.getStringExtra("toDate"))
            fromDate = data?.getStringExtra("fromDate")
            toDate = data?.getStringExtra("toDate")
            //调用接口请求数据
            presenter.loadBillsByDateRange(fromDate, toDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        StatusBarCompat.setStatusBarColor(this@MyWalletActivity, Color.parseColor("#00CACF"))
        initTitleBar()
        initWithdrawButtons()

        // Each lookup by id returns the same list view, configured with a linear layout, the
        // shared section adapter and this activity as refresh and load-more listener.
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).addItemDecoration(BottomSpaceItemDecoration());

        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).layoutManager =  LinearLayoutManager(this)
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).adapter = sectionAdapter
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).setArrowImageView(R.drawable.xlistview_arrow)
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).setLoadingListener(this)
        //监听审核后信息 刷新用户账户信息
        RxBus.getInstance()
                .toObservable(String::class.java)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is String) {
                        // RxBus events arrive on the main thread and the subscription is bound to
                        // DESTROY. A cash-out event shows the success dialog and reloads the
                        // balance, password-reset and bank-binding events only reload the balance,
                        // and other strings are ignored.
                        if (event.equals("wallet_about_cash_out")) {    //提现
                            showConfirmDialog()
                            presenter.loadBalance()
                        }else if(event.equals("wallet_about_cash_secret")){ //提现密码重置
                            presenter.loadBalance()
                        }else if(event.equals("wallet_about_cash_bakmount")){//绑定银行
                            presenter.loadBalance()
                        }
                    }
                }
                .isDisposed
    }

    override fun onError(desc: String?) {
        showLoading(false)
        ToastUtils.showShort(desc)
    }

    /**
     * On the date tab, selectTab is skipped because loadCurrentTab would reopen the picker on
     * every resume while the dates are empty, including right after the user cancels it. The first
     * resume after creation loads TAB_ALL.
     */
    override fun onResume() {
        super.onResume()
        // 从时间选择返回时保留所选时间段的账单
        if (currentTab != TAB_DATE_RANGE) selectTab(currentTab)
        refreshData()
    }

    override fun showWithdrawResult(msg: String?) {
        showLoading(false)
        ToastUtils.showShort(msg)
    }

    override fun showRequestError(msg: String?) {
        showLoading(false)
        ToastUtils.showShort(msg)
        // Marking the secret as set stops the withdraw button from opening the password dialog
        // until the next showBalance overwrites secretStatus.
        secretStatus = "1"
    }

    override fun showRefreshState(isLoadMore: Boolean, total: Int) {
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).setLoadingMoreEnabled(isLoadMore)
        // The toast appears only when load-more is being disabled and total is 1, the value
        // BillResponseAction sends once pageNum passes billOffset.
        if (!isLoadMore&& total == 1) {
            ToastUtils.showShort("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86~~")
        }
    }
    //data 数据回调
    override fun showBalance(data: MineMoneyResBean.Data?) {
        data?.let {
            findViewById<TextView>(R.id.my_wallet_top_money_withdraw_ing_process).isEnabled = true
            if(it.totalMoney.toDouble()>0)
                findViewById<TextView>(R.id.my_wallet_top_all_money).text=""+it.totalMoney
            else
                findViewById<TextView>(R.id.my_wallet_top_all_money).text=""

            if(it.canCashMoney.toDouble()>0)
                findViewById<TextView>(R.id.my_wallet_top_money_withdraw_able).text=""+it.canCashMoney
            else
                findViewById<TextView>(R.id.my_wallet_top_money_withdraw_able).text=""
            findViewById<TextView>(R.id.my_wallet_top_money_withdraw_ing).text=""+it.cashingMoney

            accountStatus = it.accountStatus//账户状态
            canCashCount =it.canCashCount//可提现次数
            canCashMoney = it.canCashMoney//可提现金额
            cardStatus = it.cardStatus//银行卡状态
            secretStatus = it.secretStatus//提现密码状态
            withdrawableWaitingDays = it.withdrawableWaitingDays //可提现需要等待的天数
            findViewById<TextView>(R.id.my_wallet_times_num_text).text=it.totalCashCount //总提现次数
            findViewById<TextView>(R.id.my_wallet_times_num_remian_text).text=it.canCashCount //可提现次数
            findViewById<TextView>(R.id.my_wallet_times_num_text_fee).text=it.fee
            // Because refreshData runs on every resume and pull-to-refresh, a secretStatus of "0"
            // opens a fresh password-setup dialog on each balance load.
            if("0".equals(it.secretStatus)){
                showVerificationDialog()
            }
        }
    }


    override fun onLoadMore() {
        // Ends the load-more indicator first, then requests the next page with the stored dates,
        // which are empty on the plain tabs.
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).loadMoreComplete()
        presenter.fetchBillsWithCurrentType(fromDate, toDate)
    }


    override fun showBillList(billList: MutableList<IncomeandExpensesResBean.Data.Bill.BillDetail>, totalIncome: String, totalExpend: String) {
        showLoading(false)
        // The empty tip is set from the incoming list here, and showBillDetails sets it again from
        // the rebuilt section count.
        if(billList.size==0){
            findViewById<TextView>(R.id.no_orders_tips).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.no_orders_tips).visibility = View.GONE
        }

        findViewById<TextView>(R.id.my_wallet_show_all_money_in_tv).text = ""+totalIncome
        findViewById<TextView>(R.id.my_wallet_show_all_money_out_tv).text = ""+totalExpend

        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).visibility = View.VISIBLE
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).loadMoreComplete()
        findViewById<XRecyclerVIew>(R.id.rv_all_orders_new).refreshComplete()
        showBillDetails(billList)
    }

    private fun showBillDetails(billList: MutableList<IncomeandExpensesResBean.Data.Bill.BillDetail>?){
        // Groups bills by day on a background thread and swaps the adapter's sections on the UI
        // thread. Anko's uiThread skips the swap if the activity is no longer reachable.
        doAsync {
            var modelList = ArrayList<ItemModel<IncomeandExpensesResBean.Data.Bill.BillDetail>>()
            var changeTime = ""
            if(billList!=null){
                // A day header is inserted whenever the formatted transaction day differs from the
                // previous bill's. Days A, A, B give header A, bill, bill, header B, bill, and a
                // day that reappears after another day gets a second header. An empty list makes
                // 0..-1 an empty range, so no models are built.
                for (i in 0..billList.size-1){
                    if(!changeTime.equals(TimeUtil.secondToDate(billList?.get(i)?.transactionTime,TimeUtil.DATE_FORMAT_8))){
                        changeTime = TimeUtil.secondToDate(billList?.get(i)?.transactionTime,TimeUtil.DATE_FORMAT_8)
                        modelList.add(ItemModel(changeTime))
                    }
                    modelList.add(ItemModel(billList?.get(i)))
                }
            }
            uiThread {
                // Every model becomes its own section: a model with bill data becomes a
                // MyWalletSection, and a model without data becomes a BillDetailItem header whose
                // click only prints to stdout.
                sectionAdapter.removeAllSections()
                for (model in modelList) {
                    val bill = model.data
                    sectionAdapter.addSection(if (bill != null) MyWalletSection(this@MyWalletActivity, sectionAdapter, bill) else BillDetailItem(model.header) {
                        println("点击了我")
                    })
                }
                sectionAdapter.notifyDataSetChanged()
                if(sectionAdapter.sectionCount>0){
                    findViewById<TextView>(R.id.no_orders_tips).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.no_orders_tips).visibility = View.VISIBLE
                }
            }
        }

    }


}
