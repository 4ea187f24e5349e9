/*
 * Shows the bound bank card and lets the driver unbind it after entering a password in a dialog.
 * The card name, number and id arrive as one colon-separated argument: the name and number are
 * shown, and the id is kept. The unbind button opens the password dialog, where the typed code
 * goes into a shared holder that is handed to the confirm action. unbindBankCard sends the request
 * with BankCardRequestCallback2 as its listener. The host must implement
 * UnbingBankCardFragmentListener, which receives the title through dispatchParam.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.UnbindBankCardReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.widget.VerificationCodeView
import kotlin.jvm.internal.Ref
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * A simple [Fragment] subclass.
 * Use the [UnbingBankCardFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class UnbingBankCardFragment : BaseFragment() {
    private var bankCardName: String? = ""
    private var bankCardNum: String? = ""
    /**
     * Public, unlike the name and number; it stays empty until onCreate parses the arguments.
     */
    var bankId: String = ""

    private var listener: UnbingBankCardFragmentListener? = null
    private var userName: String = SPUtils.getInstance().getString("userName")
    /**
     * Read once when the fragment is constructed and sent with every unbind request.
     */
    private var driverId: String = SPUtils.getInstance().getLong("driverId").toString()
    private var httpApi: HttpApi = HttpApi()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UnbingBankCardFragmentListener) {
            listener = context
        } else {
            // Thrown at attach time because onCreateView dispatches the title through the
            // listener.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The split yields at most three parts, so any colons after the second stay in the id:
            // "Bank A:1234:7:x" gives name "Bank A", number "1234" and id "7:x". At least two
            // colons are required, or infos[1] or infos[2] throws. The layout matches the
            // name:number:id string built in unbindParamsCoroutine.
            val infos = it.getString("bandCardInfo").split(":", limit = 3)
            bankCardName = infos[0]
            bankCardNum = infos[1]
            bankId = infos[2]

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_unbing_bank_card, container, false)
        dispatchParam("titleName", "绑定银行卡信息")
        val bankName = view.findViewById<TextView>(R.id.tv_unbing_bank_name)
        val bankNum = view.findViewById<TextView>(R.id.tv_unbing_bank_num)

        val unbingBtn = view.findViewById<Button>(R.id.btn_unbingbank_bind)
        // The button sends nothing itself; it only opens the password dialog.
        unbingBtn.onClick {
            showSecretDialog()
        }
        bankName.text = bankCardName
        bankNum.text = bankCardNum


        return view

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun dispatchParam(paramKey: String, paramValue: String) {
        listener?.onUnbingBankCardFragmentInteraction(paramKey, paramValue)
    }

    fun unbindBankCard(secret: String, cardId: String) {
        // Loading is shown before the request is sent; nothing in this method hides it again.
        showLoading(true)
        // secret and cardId come from the caller, while the driver id and user name come from the
        // fields.
        val reqBean = UnbindBankCardReqBean(driverId, userName, secret, cardId)
        val requestInfo = RequestFactory.create(RequestAdapter(ApiAction.UNBIND_BANK_CARD), reqBean)
        httpApi.request(requestInfo, BankCardRequestCallback2(this))

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is UnbingBankCardFragmentListener) {
            listener = activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface UnbingBankCardFragmentListener {
        fun onUnbingBankCardFragmentInteraction(key: String, value: String)
    }

    companion object UnbingBankCardFragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment UnbingBankCardFragment.
         */
        fun newInstance(bundle: Bundle): UnbingBankCardFragment {
            val fragment = UnbingBankCardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showSecretDialog() {
        val inflater = activity2.layoutInflater
        // Inflated without a parent because the dialog attaches the view itself.
        val view = inflater.inflate(R.layout.dialog_content_cash_set_pwd, null)
        val verificationCodeInput = view.findViewById<VerificationCodeView>(R.id.verification_code)
        val confirmBtn = view.findViewById<Button>(R.id.btn_dialog_confirm)
        val cancelBtn = view.findViewById<ImageView>(R.id.iv_dialog_cancel)
        val reSetSecretTV = view.findViewById<TextView>(R.id.tv_dialog_reset_secret)
        val tipTV = view.findViewById<TextView>(R.id.tv_dialog_secret_tip)
        val builder = MaterialDialog.Builder(activity2)
        // Passing false keeps the custom view out of a scroll wrapper.
        builder.customView(view, false)
        val dialog = builder.build()
        dialog.show()
        // One holder is shared so the code listener writes the same value the confirm action
        // receives. It stays empty until the user finishes a full code, so confirming early passes
        // an empty string.
        val incomingSecret = Ref.ObjectRef<String>().apply{
            element = ""
        }
        tipTV.visibility = View.VISIBLE
        verificationCodeInput.setHidePassword(true)
        verificationCodeInput.setOnCodeFinishListener(VerificationCodeListener(incomingSecret))
        confirmBtn.onClick {
            // A new SubmitPwdAction is built on every click and invoked at once with the current
            // holder and dialog.
            SubmitPwdAction(this@UnbingBankCardFragment, incomingSecret, dialog)()
        }
        cancelBtn.onClick {
            DismissPwdDialogAction(dialog)()
        }

        // Reset receives both this fragment and the dialog, while cancel receives only the dialog.
        reSetSecretTV.onClick { DismissAndResetAction(this@UnbingBankCardFragment, dialog)() }
    }


}
