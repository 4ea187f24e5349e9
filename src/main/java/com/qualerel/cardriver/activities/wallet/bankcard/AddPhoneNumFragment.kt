/*
 * Shows the form for the phone number and verification code that completes binding a bank card,
 * and sends the add-card request. The host must implement AddPhoneNumFragmentListener, and the
 * fragment pushes its title and other key-value pairs to it through dispatchParam. Card data
 * arrives in the argument bundle, while the driver id and user name come from shared preferences
 * when the fragment is constructed. Clicks are handed to helpers that receive this fragment and
 * its input fields. addBankCard sends the request with BankCardCallback2 as its listener.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.AddBankCardReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * A simple [Fragment] subclass.
 * Use the [AddPhoneNumFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AddPhoneNumFragment : BaseFragment() {
    /**
     * Raw card data from the "bankcardinfo" argument; it stays null when there are no arguments or
     * the key is absent, and it is internal so helpers in this package can read it.
     */
    internal var bankcardInfo: String? = null

    private var listener: AddPhoneNumFragmentListener? = null
    /**
     * Read once at construction, so later changes to preferences are not seen by this instance;
     * this value and driverId go into every add-card request.
     */
    private var userName:String = SPUtils.getInstance().getString("userName")
    private var driverId:String = SPUtils.getInstance().getLong("driverId").toString()
    private var httpApi:HttpApi = HttpApi()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddPhoneNumFragmentListener) {
            listener = context
        } else {
            // Fails at attach time because onCreateView dispatches the title through the listener.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bankcardInfo = it.getString("bankcardinfo")

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_add_link_tel_num, container, false)
        dispatchParam("titleName", "填写手机信息")
        val sendVerifiCode: TextView = view.findViewById(R.id.tv_ver_sendverificode)
        val addPhoneNum: Button = view.findViewById(R.id.add_tel_submit_btn)
        val editLinkPhoneNum: EditText = view.findViewById(R.id.et_add_tel_num_ipt)
        val editVeriCode: EditText = view.findViewById(R.id.et_add_tel_veri_ipt)
        // The helper gets the phone field and the sending view themselves, not their text, so it
        // reads the number at click time.
        sendVerifiCode.onClick { sendVerifiCodeCoroutine(this@AddPhoneNumFragment, editLinkPhoneNum
                ,sendVerifiCode) }

        // A new AddPhoneNumSubmitCoroutine is built on every click, so no state of its own carries
        // over between submits.
        addPhoneNum.onClick { AddPhoneNumSubmitCoroutine(this@AddPhoneNumFragment, editLinkPhoneNum, editVeriCode).invokeSuspend() }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes dispatchParam a no-op after detach.
        listener = null
    }

    /** 发送验证码倒计时
     *
     */
    fun startCountdown(sendVerifiCode: TextView, seconds: Long) {
        val enableSendCodeHandler = EnableSendCodeAction(this, sendVerifiCode)
        val disableSendCodeHandler = DisableSendCodeAction(this, sendVerifiCode)
        val setLongTextHandler = LongTextSetter(sendVerifiCode)
        // With zero initial delay, interval emits 0, 1, 2 and so on, one per second, starting at
        // once; take(1 + seconds) ends it after seconds + 1 ticks, so seconds = 60 gives 61 ticks,
        // 0 to 60, over about 60 seconds.
        val timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        // Ticks are observed on the main thread so the handlers may touch the TextView.
        // doOnSubscribe runs the disable handler as the stream starts, and bindUntilEvent ends the
        // stream at DESTROY_VIEW so no tick reaches a destroyed view.
        timer.take(1L + seconds).map(RemainingTimeMapper<Long, Long>(seconds))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SubscribeLoadingConsumer(disableSendCodeHandler))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(CountdownObserver(enableSendCodeHandler,setLongTextHandler ))


    }


    fun addBankCard(cardName:String,cardIdentifyNo:String,cardNo:String,openBankId:String,bankTelephone: String,SMSCode:String ) {
        // Loading is shown before the request is sent; nothing in this method hides it again.
        showLoading(true)
        // Driver id and user name come from the fields set at construction; the other six values
        // come from the caller.
        val reqBean = AddBankCardReqBean(driverId, userName, cardName, cardIdentifyNo, cardNo,openBankId, bankTelephone, SMSCode)
        val requestInfo = RequestFactory.create(RequestAdapter(ApiAction.ADD_BANK_CARD), reqBean)
        httpApi.request(requestInfo,BankCardCallback2(this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Unlike the Context overload, this one assigns the listener only if the host implements
        // it and never throws.
        if (activity is AddPhoneNumFragmentListener) {
            listener = activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dispatchParam(paramKey: String, paramValue: String) {
        listener?.onAddPhoneNumFragmentInteraction(paramKey, paramValue)
    }
    interface AddPhoneNumFragmentListener {
        fun onAddPhoneNumFragmentInteraction(key: String, value: String)
    }

    companion object AddPhoneNumFragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AddPhoneNumFragment.
         */
        fun newInstance(bundle: Bundle): AddPhoneNumFragment {
            val fragment = AddPhoneNumFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
