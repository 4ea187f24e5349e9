/*
 * Collects the account holder's name, ID number, card number and bank so a bank card can be
 * authenticated. The name and ID fields are prefilled from values stored in SPUtils. The bank
 * field is filled by a selection flow opened from its input; that result arrives as a String over
 * RxBus and goes to BankNameConsumer. Submit checks the four inputs in order and stops at the
 * first blank one. It then builds the request from the stored driver values, the trimmed inputs
 * and bankId, and AddBankCardCallback handles the reply. The host must implement
 * OnFragmentInteractionListener, which receives title updates.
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
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.AuthenticationBankCardReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.push.RxBus
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.rentarex.RequestFactory
import net.rentarex.RequestAdapter
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * A simple [Fragment] subclass.
 * Use the [BankCardInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class BankCardInfoFragment : BaseFragment() {
    /**
     * Both are assigned from outside this class; bankId must be set before authenticateBankCard
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bankId: String
    lateinit var bankName: String
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var userNameInput: EditText
    /**
     * These inputs are bound in onCreateView, so reading them before the view exists throws.
     */
    lateinit var userIdInput: EditText
    lateinit var cardNumInput: EditText
    lateinit var cardBelongInput: EditText
    /**
     * The stored values are read once, when the fragment is constructed; later changes to them are
     * not seen by this instance.
     */
    private val driverName = SPUtils.getInstance().getString("driverInfoName")
    private val driverId: String = SPUtils.getInstance().getLong("driverId").toString()
    private val driverIdCard = SPUtils.getInstance().getString("driverInfoIdcard")
    private val userName: String = SPUtils.getInstance().getString("userName")
    private val httpApi = HttpApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bank_card_add, container, false)
        // This reaches the host through listener, which onAttach has already set, because attach
        // comes before view creation.
        notifyParam("titleName", "填写银行卡信息")
        val submitButton = view.findViewById<Button>(R.id.btn_submit)
        userNameInput = view.findViewById(R.id.bank_card_info_user_name)
        userIdInput = view.findViewById(R.id.bank_card_info_user_id_num)
        cardBelongInput = view.findViewById(R.id.bank_card_info_user_card_belong)
        cardNumInput = view.findViewById(R.id.bank_card_info_user_card_num)
        userNameInput.setText(driverName)
        userIdInput.setText(driverIdCard)
        // This only warns and does not block; the submit checks still catch blank fields.
        if(TextUtils.isEmpty(driverName) || TextUtils.isEmpty(driverIdCard)){
            ToastUtils2.showShort("用户信息不完整,请确认已审核通过")
        }
        cardBelongInput.onClick {
            selectBankCardBelong(this@BankCardInfoFragment)
        }

        submitButton.onClick {
            //校验信息不能为空
            onSubmitClick()
        }
        //注册MassageBus事件监听
        val subscription: Disposable = RxBus.getInstance().toObservable(String::class.java)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BankNameConsumer<String>(this))
        return view
    }

    /**
     * Attaching to a host that does not implement the listener fails at once with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        // After detach, notifyParam does nothing because listener is null.
        listener = null
    }

    /**
     * Blank means empty after trimming, so a name of three spaces fails; only the first blank
     * field in the order name, ID, card number, bank is reported.
     */
    fun onSubmitClick() {
        val userName = userNameInput.text
        if (TextUtils.isEmpty(userName.trim())) {
            ToastUtils2.showLong("开卡人姓名不能为空")
        } else {
            val userId = userIdInput.text
            if (TextUtils.isEmpty(userId.trim())) {
                ToastUtils2.showLong("开卡人身份证号不能为空")
            } else {
                val cardNum = cardNumInput.text
                if (TextUtils.isEmpty(cardNum.trim())) {
                    ToastUtils2.showLong("开卡人银行卡卡号不能为空")
                } else {
                    val bankName = cardBelongInput.text

                    if (TextUtils.isEmpty(bankName.trim())) {
                        ToastUtils2.showLong("银行卡开户行不能为空")
                    } else {
                        // Only the card number is passed on; name and ID are read from the
                        // inputs when the request is built.
                        val bankNo = cardNumInput.text.toString().trim()
                        authenticateBankCard(bankNo)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no listener is attached.
     */
    fun notifyParam(paramKey: String, paramValue: String) {
        listener?.onAddBankCardFragmentInteraction(paramKey, paramValue)
    }

    fun authenticateBankCard(cardNo: String) {
        // The loading indicator stays visible until an AddBankCardCallback handler hides it on the
        // main thread.
        showLoading(true)
        // The name and ID are read again and trimmed here, so edits made after validation are
        // still sent.
        val req = RequestFactory.create(RequestAdapter(ApiAction.AUTH_BANK_CARD),
                AuthenticationBankCardReqBean(
                        driverId,
                        userName,
                        userNameInput.text.toString().trim(),
                        userIdInput.text.toString().trim(),
                        cardNo,
                        bankId,
                        userName
                ))
        httpApi.request(req, AddBankCardCallback(this))

    }

    interface OnFragmentInteractionListener {
        fun onAddBankCardFragmentInteraction(paramKey: String, paramValue: String)
    }

    /**
     * This older overload only sets listener and never throws, unlike the Context overload above.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnFragmentInteractionListener) {
            listener = activity
        }
    }

    companion object AddBankCardFragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param bundle the parameters passed to this fragment.
         * @return A new instance of fragment BankCardInfoFragment.
         */
        fun newInstance(bundle: Bundle): BankCardInfoFragment {
            // The bundle is stored as arguments, but onCreate reads none of its values.
            val fragment = BankCardInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
