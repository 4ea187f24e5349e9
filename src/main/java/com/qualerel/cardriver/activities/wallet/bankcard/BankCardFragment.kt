/*
 * Shows either the driver's bound bank card panel or an add-card panel, and runs the
 * withdrawal-password dialogs. The host must implement BankCardFragmentListener, which gets every
 * outward event from dispatchParam as a key and value pair. onCreateView hides both panels, and
 * each onResume sends a card-list request whose BankCardCallback decides what is shown; on failure
 * LoadFailedLambda shows the add-card panel. The password dialogs end in setCashSecret or
 * validateCashSecret, whose results come back through callback objects that are given this
 * fragment.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.BankCardListReqBean
import com.qualerel.cardriver.activities.wallet.bean.SetCashSecretReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.cardriver.widget.VerificationCodeView
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 银行卡管理fragment类
 */
class BankCardFragment : BaseFragment() {

    /**
     * Both values are read from SPUtils once, when the fragment object is built, and go into every
     * request bean below; driverId is the stored long turned to text.
     */
    private val userName: String = SPUtils.getInstance().getString("userName")
    private val driverId: String = SPUtils.getInstance().getLong("driverId").toString()
    private val httpApi: HttpApi = HttpApi()
    internal var bankName: String = ""
    internal var cardNumber: String = ""
    internal var cardHolderName: String = ""
    internal var cardId: String = ""
    internal lateinit var llBankCard: LinearLayout//银行卡显示模块
    internal lateinit var llAddCard: LinearLayout//添加银行卡模块
    internal lateinit var bankCardName: TextView
    internal lateinit var bankCardNum: TextView
    /**
     * Stays "-1" unless the arguments carry "secretStatus"; the add-card click asks for a password
     * to be set first when it is "0".
     */
    internal var secretStatus: String = "-1"
    /**
     * Cleared at the start of each card-list request, so a value from an earlier load never stands
     * while a new request runs.
     */
    internal var hasBoundCard: Boolean = false
    private var listener: BankCardFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless the host implements the listener, so dispatchParam can reach the host
        // while the fragment is attached.
        if (context !is BankCardFragmentListener) {
            throw  RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance; without them secretStatus keeps its default.
        if (arguments != null) {
            secretStatus = arguments.getString("secretStatus")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bank_card, container, false)
        llAddCard = view.findViewById(R.id.bank_card_ll_add_card)
        llBankCard = view.findViewById(R.id.ll_bank_card)
        bankCardName = view.findViewById(R.id.bank_card_name)
        bankCardNum = view.findViewById(R.id.bank_card_num)
        dispatchParam("titleName", "银行卡")
        // Both panels start hidden, so neither shows before the card-list response picks one.
        llBankCard.visibility = View.GONE
        llAddCard.visibility = View.GONE
        // Clicks go to package-level helpers that receive this fragment, which gives them the
        // internal fields and views above.
        llAddCard.onClick { bankCardClickCoroutine(this@BankCardFragment, it) }
        llBankCard.onClick { unbindParamsCoroutine(this@BankCardFragment, it) }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // With the listener cleared, dispatchParam does nothing until the next attach.
        listener = null
    }

    //跳转到别的Activity后 返回刷新当前页面
    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
        // Runs on every resume, so the list also refreshes after the add-card screens are popped.
        requestBankCardList()
    }


    /**
     * 获取银行卡列表
     */
    fun requestBankCardList() {
        // Loading is shown before the request; LoadFailedLambda hides it again when the request
        // fails.
        showLoading(true)
        hasBoundCard = false
        val adapter = RequestAdapter(ApiAction.GET_BANK_CARD_LIST)
        val req = RequestFactory.create(adapter, BankCardListReqBean(driverId, userName))
        httpApi.request(
            req,
            BankCardCallback(this@BankCardFragment)
        )
    }

    /**
     * 显示验证提现密码对话框
     */
    fun showVerifyDialog() {
        val view =
            LayoutInflater.from(activity2).inflate(R.layout.dialog_withdraw_verify_layout, null)
        val deleteIv = view.findViewById<ImageView>(R.id.iv_dialog_verify_delete)
        val confirmButton = view.findViewById<Button>(R.id.btn_common_dialog_confirm)
        val codeView1 = view.findViewById<VerificationCodeView>(R.id.code_view_1)
        val codeView2 = view.findViewById<VerificationCodeView>(R.id.code_view_2)
        // Each code holds the last value its view reported as finished. Both start empty, so
        // confirming before any input gives the empty-password toast.
        var code1 = ""
        var code2 = ""
        val builder = MaterialDialog.Builder(activity2)
        builder.customView(view, false)
        val dialog = builder.build()
        dialog.show()
        deleteIv.onClick {
            dialog.dismiss()
        }
        codeView1.setHidePassword(true)
        codeView2.setHidePassword(true)
        codeView1.setOnCodeFinishListener { code1 = it }
        codeView2.setOnCodeFinishListener { code2 = it }
        confirmButton.onClick {
            // Only both empty counts as no password; one filled code against an empty one falls to
            // the mismatch toast.
            if (code1.isEmpty() && code2.isEmpty()) {
                ToastUtils2.showShort("请先输入密码")
            } else {
                // When the codes match, the dialog closes before the secret is set, so a failed
                // request needs a new dialog.
                if (code1 == code2) {//确认成功
                    dialog.dismiss()
                    setCashSecret(code1)
                } else {
                    ToastUtils2.showShort("验证码不一致")
                }
            }
        }
    }

    /**
     * Builds one password prompt for both unbinding and plain verification. isUnbind only toggles
     * the unbind tip, and the confirm path is the same in both cases.
     */
    private fun buildUnbindDialog(isUnbind: Boolean) {
        val contentView = activity2.layoutInflater.inflate(R.layout.dialog_start_here_layout, null)
        val codeView = contentView.findViewById<VerificationCodeView>(R.id.code_view_1)
        val confirmButton = contentView.findViewById<Button>(R.id.btn_common_dialog_confirm)
        val deleteIv = contentView.findViewById<ImageView>(R.id.iv_dialog_verify_delete)
        val resetBtn = contentView.findViewById<TextView>(R.id.tv_dialog_start_here_reset_pwd)
        val unbindTip = contentView.findViewById<TextView>(R.id.tv_dialog_unbind_tip)
        val builder = MaterialDialog.Builder(activity2)
        builder.customView(contentView, false)
        val dialog = builder.build()
        dialog.show()
        var inputPwd = ""
        if (isUnbind) {//解绑
            unbindTip.visibility = View.VISIBLE
        } else unbindTip.visibility = View.GONE
        codeView.setHidePassword(true)
        codeView.setOnCodeFinishListener {
            inputPwd = it
        }
        confirmButton.onClick {
            // inputPwd is set only when the code view reports completion, so a partly typed code
            // still counts as empty.
            if (TextUtils.isEmpty(inputPwd)) {
                ToastUtils2.showShort("密码不能为空")
                return@onClick
            }
            // The request starts before the dialog closes. Its result comes back through
            // BankCardRequestCallback4, not through this dialog.
            validateCashSecret(inputPwd)
            dialog.dismiss()
        }
        deleteIv.onClick {
            dialog.dismiss()
        }
        // Reset closes the dialog and leaves the next step to the host through the "resetPwd" key.
        resetBtn.onClick {
            dialog.dismiss()
            dispatchParam("resetPwd", "")
        }
    }

    /**
     * 显示解绑传入密码的对话框
     */
    fun showUnbindDialog(isUnbind: Boolean) = buildUnbindDialog(isUnbind)

    /**
     * 首次设置提现密码
     */
    fun setCashSecret(secret: String) {
        // The result of setting the password arrives at FragmentRequestCallback, which is given
        // this fragment.
        showLoading(true)
        val adapter = RequestAdapter(ApiAction.SET_CASH_SECRET)
        val req =
            RequestFactory.create(adapter, SetCashSecretReqBean(driverId, userName, secret))
        httpApi.request(req, FragmentRequestCallback(this@BankCardFragment))
    }

    /**
     *  向监听者传递参数
     */
    fun dispatchParam(paramKey: String, paramValue: String) {
        // The call does nothing when no listener is attached, for example after onDetach.
        listener?.onBankCardFragmentInteraction(paramKey, paramValue)
    }

    /**
     * 校验提现密码
     */
    fun validateCashSecret(secret: String) {
        showLoading(true)
        val adapter = RequestAdapter(ApiAction.VALIDATE_CASH_SECRET)
        // Uses the same request bean as setCashSecret; only the action differs.
        val req = RequestFactory.create(adapter, SetCashSecretReqBean(driverId, userName, secret))
        httpApi.request(req, BankCardRequestCallback4(this@BankCardFragment))
    }

    /**
     * This overload only assigns the listener and never throws; the Context overload above does
     * the check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is BankCardFragmentListener) {
            listener = activity
        }
    }

    /**
     * Cleared in onDestroyView, so it keeps nothing from a destroyed view hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 银行卡fragment与Activity之间的通信接口
     */
    interface BankCardFragmentListener {
        /**
         * Receives every key and value passed to dispatchParam, such as "titleName" and
         * "resetPwd".
         */
        fun onBankCardFragmentInteraction(key: String, value: String)
    }

    companion object BankCardFragmentFactory {
        /**
         * The bundle becomes the arguments that onCreate reads for "secretStatus".
         */
        fun newInstance(bundle: Bundle): BankCardFragment {
            val fragment = BankCardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
