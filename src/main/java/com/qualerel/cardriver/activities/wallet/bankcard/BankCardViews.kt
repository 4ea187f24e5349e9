/*
 * Fragment that withdraws the available balance to a bank card after a six-character password
 * dialog. newInstance stores the balance from the bundle, and onCreateView fills a locked amount
 * field with it. On view creation it also starts the card list request. The withdraw button
 * validates the account and amount and opens the dialog, whose confirm button calls withdrawCash;
 * WithdrawRequestCallback handles that reply. The host activity must implement
 * WithdrawFragmentListener, because the title and password-reset requests reach it as key/value
 * pairs.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.BankCardListReqBean
import com.qualerel.cardriver.activities.wallet.bean.CashMoneyReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.widget.VerificationCodeView
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

class BankCardViews : BaseFragment() {

    /**
     * Host callback, set on attach and cleared in onDetach; notifyParamChanged does nothing while
     * it is null.
     */
    private var listener: WithdrawFragmentListener? = null
    var isLoading = false
    /**
     * Both the user name and the driver id are read from shared preferences when the fragment
     * object is built, and both go into every request this fragment sends.
     */
    private var userName: String = SPUtils.getInstance().getString("userName")
    private val driverId = SPUtils.getInstance().getLong("driverId").toString()
    private var api: HttpApi = HttpApi()
    var canUseMoney = ""
    /**
     * Both start empty, and the withdraw click is refused until each holds a value.
     */
    internal var bankName = ""
    internal var bankNum = ""
    var withdrawableWaitingDays = "-1"

    internal lateinit var bankCardName: TextView
    internal lateinit var bankCardNum: TextView
    /**
     * Requires the host to implement WithdrawFragmentListener; any other context makes attach fail
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WithdrawFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_bank_card_views, container, false)
        // Asks the host to set its title through the titleName key.
        notifyParamChanged("titleName", "提现")
        var verifyCode = view.findViewById<Button>(R.id.btn_bank_withdraw)
        var money = view.findViewById<EditText>(R.id.et_money)
        var availablePrice = view.findViewById<TextView>(R.id.with_draw_all_num)
        var single = view.findViewById<ImageView>(R.id.with_draw_all_num_why)

        availablePrice.text = "可用余额¥" + canUseMoney
        single.onClick {

        }
        bankCardName = view.findViewById<TextView>(R.id.bank_card_name)
        bankCardNum = view.findViewById<TextView>(R.id.bank_card_num)
        var withdrawAll = view.findViewById<TextView>(R.id.tv_withdraw_all)
        withdrawAll.visibility = View.INVISIBLE



        // The amount field is locked and prefilled with the whole balance, so the text watcher
        // fires from setText calls rather than from typing.
        money.isEnabled = false
        verifyCode.isEnabled = true
        money.setText(canUseMoney)
        verifyCode.onClick {
            val secret = money.text.toString()
            // Checks run in order: bank account present, amount positive, amount not above the
            // balance; the first failure shows a toast and stops. Example: a balance of 100 with
            // an amount of 120 fails the third check.
            if (bankNum == "" || bankName == "") {
                toast("请输入正确的银行账户")
                return@onClick
            }
            if (secret == "" || secret.toDouble() <= 0) {
                toast("请输入有效金额")
                return@onClick
            } else if (secret.toDouble() > canUseMoney.toDouble()) {
                toast("提现金额应小于可提现金额哟")
                return@onClick
            }
            showPwdDialog(secret)
        }


        // 动态绑定 余额
        money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Recomputes the button state and the label on each change, first from the balance
            // (below 1 disables) and then from the entered amount.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (canUseMoney.toDouble() < 1) {
                    verifyCode.isEnabled = false
                } else {
                    verifyCode.isEnabled = true
                }
                if (s.isEmpty()) {
                } else {
                    // An amount above the balance is reset to the balance. That setText re-enters
                    // this callback first, and the label set after it then overwrites the nested
                    // one. Example: with a balance of 100, an amount of 30 takes the next branch
                    // and shows 70.0.
                    if (s.toString().toDouble() > canUseMoney.toDouble()) {
                        money.setText(canUseMoney)
                        availablePrice.text = "可用余额:¥0.00"
                    } else if (s.toString().toDouble() > 0) {
                        verifyCode.isEnabled = true
                        availablePrice.text =
                            "可提现金额:¥" + (canUseMoney.toDouble() - s.toString().toDouble()).toString()
                    } else {
                        verifyCode.isEnabled = false
                        availablePrice.text = "可提现金额:¥" + canUseMoney.toDouble().toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        withdrawAll.onClick {
            money.setText(canUseMoney)
        }
        loadBankCards()
        return view
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface WithdrawFragmentListener {
        fun onWithdrawFragmentInteraction(paramKey: String, paramValue: String)
    }


    /**
     * Sends a key/value pair to the host; the keys used in this fragment are titleName and
     * resetPwd.
     */
    fun notifyParamChanged(paramKey: String, paramValue: String) {
        listener?.onWithdrawFragmentInteraction(paramKey, paramValue)
    }

    /**
     * Activity overload of attach: it assigns the listener when the activity implements the
     * interface and does not throw otherwise.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        if (activity is BankCardViews.WithdrawFragmentListener) {
            listener = activity
        }
    }


    internal fun showPwdDialog(money: String) {
        val view = activity2.layoutInflater.inflate(R.layout.layout_bank_dialog, null)
        val btnAddPwd = view.findViewById<Button>(R.id.btn_add_pwd)
        val btnClose = view.findViewById<ImageView>(R.id.img_close)
        val tvForgetPwd = view.findViewById<TextView>(R.id.tv_forget_pwd)
        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val pwdEntryView = view.findViewById<VerificationCodeView>(R.id.pwd_entry_view)
        val dialog = MaterialDialog.Builder(activity2).customView(view, false).build()
        dialog.show()
        // Holds the last finished entry from the password view; it stays empty until the view
        // reports completion.
        var code = ""
        tvMoney.text = money
        pwdEntryView.setHidePassword(true)
        pwdEntryView.setOnCodeFinishListener {
            code = it.toString()
        }
        btnAddPwd.onClick {
            // Only a six-character entry proceeds, and the withdrawal request is sent before the
            // dialog closes.
            if (code == "" || code.length != 6) {
                toast("密码输入有误！")
                return@onClick
            }
            withdrawCash(code, money)
            dialog.dismiss()
        }
        btnClose.onClick {
            dialog.dismiss()
        }
        tvForgetPwd.onClick {
            // Forwards a password reset request to the host instead of withdrawing.
            notifyParamChanged("resetPwd", "")
            dialog.dismiss()
        }
    }

    fun loadBankCards() {
        // Shows the loading state, then posts the card list request; ResetPwdRequestCallback
        // handles the reply for this fragment.
        showLoading(true)
        var bankCardListReqBean = BankCardListReqBean(driverId, userName)
        var request = RequestFactory.create(
            RequestAdapter(ApiAction.GET_BANK_CARD_LIST),
            bankCardListReqBean
        )
        api.request(request, ResetPwdRequestCallback(this@BankCardViews))

    }

    fun withdrawCash(secret: String, money: String) {
        showLoading(true)
        // The password entry and the amount travel together with the stored driver id and user
        // name.
        var cashReqBean = CashMoneyReqBean(driverId, userName, secret, money)
        var request = RequestFactory.create(RequestAdapter(ApiAction.GET_CASH_MONEY), cashReqBean)
        api.request(request, WithdrawRequestCallback(this@BankCardViews))
    }

    companion object WithdrawFragmentFactory {
        fun newInstance(bundle: Bundle): BankCardViews {
            var fragment = BankCardViews()
            fragment.arguments = bundle
            // Bundle values are stored through toString, and a negative balance is clamped to 0.0;
            // for example, -5.2 becomes 0.0.
            fragment.canUseMoney = fragment.arguments!!.get("canUseMoney").toString()
            fragment.withdrawableWaitingDays = fragment.arguments!!.get("withdrawableWaitingDays").toString()
            if (fragment.canUseMoney.toDouble() < 0) {
                fragment.canUseMoney = "0.0"
            }
            return fragment
        }
    }
}
