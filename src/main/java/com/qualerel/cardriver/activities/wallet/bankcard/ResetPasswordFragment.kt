/*
 * Shows the reset-withdrawal-password form, with the phone field fixed to the stored user name.
 * Its two buttons hand the inputs to SendSmsCodeCoroutine and ResetPwdSubmitCoroutine. Those call
 * back into startCountdown for the send-code button and into resetWithdrawPassword to submit.
 * startCountdown drives the button through a disable, tick and re-enable cycle that stops when the
 * view is destroyed. resetWithdrawPassword builds the request from the stored driver id and user
 * name plus the entered values, and sends it with BankCardRequestCallback3. The host activity
 * receives the title through the listener.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.ResetSecretReqBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import net.rentarex.RequestFactory
import net.rentarex.RequestAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.concurrent.TimeUnit

/**
 * 重置提现密码
 */
class ResetPasswordFragment: BaseFragment() {

  /**
   * Both values are read from shared preferences once, when the fragment is constructed, so later
   * changes to those preferences are not seen by this instance.
   */
  private val userName = SPUtils.getInstance()
    .getString("userName")
  private val driverId = SPUtils.getInstance()
    .getLong("driverId")
    .toString()
  /**
   * Set in onAttach and cleared in onDetach; while it is null, dispatchParam does nothing.
   */
  private var listener: OnFragmentInteractionListener? = null

  /**
   * Assigned only in onCreateView; reading it before the view is created throws
   * UninitializedPropertyAccessException.
   */
  lateinit var phoneVerifiCodeEdit: EditText
    private set

  private val httpApi = HttpApi()

  companion object ResetWithdrawPasswordFragmentFactory {

    fun newInstance(bundle: Bundle) = ResetPasswordFragment()
      .apply {
        arguments = bundle
      }
  }

  @Suppress("DEPRECATION")
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching to a context that does not implement the listener throws, so every host must
    // implement OnFragmentInteractionListener.
    if (context is OnFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    val rootView = inflater.inflate(R.layout.reset_pwd_fragment, container, false)
    // Runs during view creation, so the host gets the title only if the listener was set in
    // onAttach.
    dispatchParam("titleName", "重置密码")

    val resetPwdBtn = rootView.findViewById<Button>(R.id.btn_submit)
    val etPhoneNum = rootView.findViewById<EditText>(R.id.et_phone_num)
    val etIdNum = rootView.findViewById<EditText>(R.id.et_id_num)
    phoneVerifiCodeEdit = rootView.findViewById(R.id.reset_pwd__phone_verifi_code)
    val newPwdEdit = rootView.findViewById<EditText>(R.id.new_pwd_edit)
    val confirmPwdEdit = rootView.findViewById<EditText>(R.id.et_confirm_pwd)
    val sendPhoneCodeBtn = rootView.findViewById<TextView>(R.id.btn_send_code)

    // The phone field shows the stored user name and cannot be edited, so the send-code step reads
    // that value.
    etPhoneNum.setText(userName)
    etPhoneNum.isEnabled = false
    newPwdEdit.transformationMethod = PasswordTransformationMethod.getInstance()
    confirmPwdEdit.transformationMethod = PasswordTransformationMethod.getInstance()
    // Each click builds a new coroutine object with the current views and runs it in the click's
    // coroutine scope.
    sendPhoneCodeBtn.onClick { SendSmsCodeCoroutine(this@ResetPasswordFragment, etPhoneNum, sendPhoneCodeBtn).invoke(this, it) }

    resetPwdBtn.onClick { ResetPwdSubmitCoroutine(this@ResetPasswordFragment, etPhoneNum, etIdNum, newPwdEdit, confirmPwdEdit).invoke(this, it) }

    return rootView
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onResume() {
    super.onResume()
    // Keeps the soft keyboard hidden each time the fragment resumes; activity must be non-null
    // here.
    activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
  }

  // 开始倒计时
  fun startCountdown(
    sendVerifiCode: TextView,
    time: Long
  ) {
    val afterTickOperation = EnableSendCodeLambda(this, sendVerifiCode)

    val beforeTickOperation = DisableSendCodeLambda(this, sendVerifiCode)

    val tickOperation = CountdownTextAction(sendVerifiCode)

    // Emits at 0 s and then every second, taking time + 1 values; for time = 60 it emits 61 ticks,
    // numbered 0 to 60, over about 60 seconds. Results are delivered on the main thread, and the
    // chain is disposed when the view is destroyed, so no tick touches a dead view.
    Observable.interval(0L, 1L, TimeUnit.SECONDS)
      .take(1L + time)
      .map(CountdownMapper(time))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(LoadingStartConsumer(beforeTickOperation))
      .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .subscribe(CountdownObserver2(afterTickOperation, tickOperation))
  }

  @Suppress("DEPRECATION")
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Cast object to OnFragmentInteractionListener, that's all
    if (activity is OnFragmentInteractionListener) {
      listener = activity
    }
  }

  fun dispatchParam(
    paramKey: String,
    paramValue: String
  ) {
    // Forwards the key and value to the host.
    listener?.onResetWithdrawPasswordFragmentInteraction(paramKey, paramValue)
  }

  fun resetWithdrawPassword(
    idCard: String,
    verificationCode: String,
    withdrawalPassword: String
  ) {
    // The loading indicator is shown before sending, and nothing in this method hides it.
    showLoading(true)
    val requestBody = ResetSecretReqBean(
      this.driverId,
      this.userName,
      idCard,
      verificationCode,
      withdrawalPassword
    )
    // The request body combines the stored driverId and userName with the id card, code and
    // password that were passed in.
    val netRequest = RequestFactory.create(RequestAdapter(ApiAction.RESET_CASH_SECRET), requestBody)
    val netCallback = BankCardRequestCallback3(this@ResetPasswordFragment)
    httpApi.request(netRequest, netCallback)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  interface OnFragmentInteractionListener {

    fun onResetWithdrawPasswordFragmentInteraction(
      key: String,
      param: String
    )
  }
}
