/*
 * Hosts the bank-card and withdrawal screens as fragments inside one container, and picks the
 * first screen from the launching intent's navigation extra. Fragments report back through the
 * listener methods as key/value pairs. "titleName" updates the shared title bar, and other keys
 * push, pop or replace fragments or post string events on RxBus. Every screen goes on the back
 * stack under its own tag, so a callback can pop a named screen inclusively before pushing the
 * next one. Both back paths go through handleBackPress, so leaving the first screen finishes the
 * activity instead of leaving an empty container.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.Manifest
import android.app.FragmentManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.cashprogress.CashProgressFragment
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.net.reqbeans.SmsCodeReqBean
import com.qualerel.cardriver.push.RxBus
import kotlinx.android.synthetic.main.activity_bank_card.*
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

open class BankCardActivity : BaseActivity(),
    BankCardFragment.BankCardFragmentListener,
    BankCardInfoFragment.OnFragmentInteractionListener,
    SelectBankCardBelongFragment.SelectBankCardBelongFragmentListener,
    AddPhoneNumFragment.AddPhoneNumFragmentListener,
    UnbingBankCardFragment.UnbingBankCardFragmentListener,
    ResetPasswordFragment.OnFragmentInteractionListener,
    CashProgressFragment.OnProgressInteractionListener,
    BankCardViews.WithdrawFragmentListener {

    /**
     * Each show method replaces whatever is in fl_container and records the transaction on the
     * back stack under the same string as the fragment tag. The popBackStack(name,
     * POP_BACK_STACK_INCLUSIVE) calls below look up those names, so renaming one means changing
     * both.
     */
    internal fun showBankCardFragment() {
        val bundle = Bundle()
        // Passes the current secretStatus, which stays "-1" unless onCreate read one from the
        // intent.
        bundle.putString("secretStatus", secretStatus)
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, BankCardFragment.BankCardFragmentFactory.newInstance(bundle), "BankCardFragment")
            .addToBackStack("BankCardFragment")
            .commit()
    }

    private fun showResetWithdrawPasswordFragment() {
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, ResetPasswordFragment.ResetWithdrawPasswordFragmentFactory.newInstance(Bundle()), "ResetWithdrawPasswordFragment")
            .addToBackStack("ResetWithdrawPasswordFragment")
            .commit()
    }

    private fun showSelectBankCardBelongFragment() {
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, SelectBankCardBelongFragment.SelectBankCardBelongFragmentFactory.newInstance(Bundle()), "SelectBankCardBelongFragment")
            .addToBackStack("SelectBankCardBelongFragment")
            .commit()
    }

    private fun showWithdrawProcessFragment() {
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, CashProgressFragment.WithdrawProcessFragmentFactory.newInstance(Bundle()), "WithdrawProcessFragment")
            .addToBackStack("WithdrawProcessFragment")
            .commit()
    }

    private fun showAddPhoneNumFragment(paramValue: String) {
        val bundle = Bundle()
        // Forwards the value from the add-card screen unchanged under "bankcardinfo"; Bundle
        // lookups need the exact key spelling.
        bundle.putString("bankcardinfo", paramValue)
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, AddPhoneNumFragment.AddPhoneNumFragmentFactory.newInstance(bundle), "AddPhoneNumFragment")
            .addToBackStack("AddPhoneNumFragment")
            .commit()
    }

    /**
     * Builds the help popup from a custom layout inside a MaterialDialog and attaches the click
     * handlers after show(); both buttons close the dialog.
     */
    internal fun showWithdrawHelpDialog() {
        val localView = layoutInflater.inflate(R.layout.popup_help_fg_withdraw, null)
        val helpTextContainer = localView.findViewById<TextView>(R.id.popup_help_fg_withdraw_frame)
        val cancelButton = localView.findViewById<TextView>(R.id.cancelBtn)
        val okButton = localView.findViewById<TextView>(R.id.okBtn)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#00CACF"))
        val spannableString = SpannableString("如果您显示提现到账但是没有收到款项可以拨打客服电话：0000-12345678 进行进度咨询届时我们可能需要您提供提款单号，是否确认拨打电话进行咨询")
        // Colours the characters from index 26 up to 39 of the fixed message. The offsets do not
        // follow the text, so any edit to the message means recomputing them.
        spannableString.setSpan(colorSpan, 26, 39, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        helpTextContainer.text = spannableString
        val popupDialog = MaterialDialog.Builder(this).customView(localView, false).build()
        popupDialog.show()
        cancelButton.onClick { popupDialog.dismiss() }
        okButton.onClick {
            // Asks for CALL_PHONE with request code 100, then opens the dialer right away without
            // waiting for the permission result; ACTION_DIAL only pre-fills the number, and the
            // user still places the call.
            this@BankCardActivity.requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE),
                100)
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:000012345678")
            this@BankCardActivity.startActivity(intent)
            popupDialog.dismiss()
        }
    }

    private fun showUnbindBankCardFragment(paramValue: String) {
        val bundle = Bundle()
        // Uses the key "bandCardInfo", which is spelled differently from the key in
        // showAddPhoneNumFragment.
        bundle.putString("bandCardInfo", paramValue)
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, UnbingBankCardFragment.UnbingBankCardFragmentFactory.newInstance(bundle), "UnbingBankCardFragment")
            .addToBackStack("UnbingBankCardFragment")
            .commit()
    }

    private fun showAddBankCardFragment(bundle: Bundle) {
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, BankCardInfoFragment.AddBankCardFragmentFactory.newInstance(bundle), "AddBankCardFragment")
            .addToBackStack("AddBankCardFragment")
            .commit()
    }

    private fun showWithdrawFragment(bundle: Bundle) {
        fragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, BankCardViews.WithdrawFragmentFactory.newInstance(bundle), "WithdrawFragment")
            .addToBackStack("WithdrawFragment")
            .commit()
    }

    /**
     * Forwarded to BankCardFragment and replaced only when the activity opens with navigation
     * "bankcard".
     */
    private var secretStatus: String = "-1"

    /**
     * Each key is checked in its own if, and since the keys differ at most one branch matches; an
     * unknown key is only logged.
     */
    override fun onBankCardFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onBankCardFragmentInteraction..." + paramKey + ":" + paramValue)
        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("addBankCard" == paramKey) {
            showAddBankCardFragment(Bundle())
        }
        if ("unbingBankCard" == paramKey) {
            showUnbindBankCardFragment(paramValue)
        }
        if ("resetPwd" == paramKey) {
            showResetWithdrawPasswordFragment()
        }
    }

    override fun onAddBankCardFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onAddBankCardFragmentInteraction..." + paramKey + ":" + paramValue)
        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("selectBankCardBelong" == paramKey) {
            showSelectBankCardBelongFragment()
        }
        if ("addPhoneNum" == paramKey) {
            showAddPhoneNumFragment(paramValue)
        }
    }

    override fun onUnbingBankCardFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onUnbingBankCardFragmentInteraction..." + paramKey + ":" + paramValue)

        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("resetPwd" == paramKey) {
            // Pops the unbind screen first, so back from the reset screen lands on the screen
            // below it. The pop and the following replace are queued and run in this order.
            fragmentManager.popBackStack("UnbingBankCardFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showResetWithdrawPasswordFragment()
        }
        if ("unbindBandCardSuccess" == paramKey) {
            // Leaves the unbind screen, or finishes the activity if it was the only entry.
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_card)

        findViewById<TextView>(R.id.title_bar_tv_right_title).visibility = View.GONE

        // The navigation extra picks a single start screen, and a value that matches none of these
        // leaves the container empty. Only "withDrawMoney" copies more extras, the available
        // amount and the waiting period, into the fragment arguments.
        if (intent.getStringExtra("navigation").equals("bankcard")) {
            secretStatus = intent.getStringExtra("secretStatus")
            showBankCardFragment()
        } else if (intent.getStringExtra("navigation").equals("resetPwd")) {
            showResetWithdrawPasswordFragment()
        } else if (intent.getStringExtra("navigation").equals("withDrawProcess")) {
            showWithdrawProcessFragment()
        } else if (intent.getStringExtra("navigation").equals("withDrawMoney")) {
            val bundle = Bundle()
            bundle.putString("canUseMoney", intent.getStringExtra("canUseMoney")) // 可用金额
            bundle.putString("withdrawableWaitingDays", intent.getStringExtra("withdrawableWaitingDays")) // 可提现到账周期
            showWithdrawFragment(bundle)
        } else if (intent.getStringExtra("navigation").equals("addBankCard")) {
            showAddBankCardFragment(Bundle())
        }

        // The title-bar back icon and the hardware back key share handleBackPress.
        setBackClickListener { handleBackPress() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            // Returning true consumes the key, so the default back handling does not pop or finish
            // on its own.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleBackPress() {
        // With the bank card list and then the unbind screen pushed, the count is 2, so back pops
        // to the list. At a count of 1 it finishes instead, because popping the last entry would
        // leave fl_container blank.
        val fragmentCount = fragmentManager.backStackEntryCount
        if (fragmentCount > 1) fragmentManager.popBackStack() else finish()
    }

    override fun onSelectBankCardBelongFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onSelectBankCardBelongFragmentInteraction..." + paramKey + ":" + paramValue)

        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("selectBank" == paramKey) {
            // Closes the bank selector and returns to the screen beneath it, then broadcasts the
            // chosen bank to RxBus subscribers as "bankName:" plus the value.
            fragmentManager.popBackStack("SelectBankCardBelongFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            RxBus.getInstance().post("bankName:" + paramValue)
        }
    }

    /**
     * Shows the loading indicator and sends a GET_SMS_CODE request for the number; the result goes
     * to a BankCardRequestCallback bound to this activity.
     */
    fun sendSmsCode(phoneNumber: String) {
        showLoading(true)
        val adapter = RequestAdapter(ApiAction.GET_SMS_CODE)
        val smsCodeReqBean = SmsCodeReqBean(phoneNumber)
        val request = RequestFactory.create(adapter, smsCodeReqBean)
        HttpApi().request(request, BankCardRequestCallback(this))
    }

    override fun onAddPhoneNumFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onAddPhoneNumFragmentInteraction..." + paramKey + ":" + paramValue)
        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("completeAddPhone" == paramKey) {
            // Posts the refresh event, then pops the add-card entry and every entry pushed after
            // it, this phone screen included, so the flow returns to what was shown before adding
            // a card.
            RxBus.getInstance().post("wallet_about_cash_bakmount")
            fragmentManager.popBackStack("AddBankCardFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        if ("getSmsCode" == paramKey) {
            sendSmsCode(paramValue)
        }
    }

    override fun onResetWithdrawPasswordFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onResetWithdrawPasswordFragmentInteraction..." + paramKey + ":" + paramValue)

        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("getSmsCode" == paramKey) {
            sendSmsCode(paramValue)
        }
        if ("resetSecretSuccess" == paramKey) {
            // Tells other screens that the withdraw password changed, then leaves the reset screen
            // the same way the back key does.
            RxBus.getInstance().post("wallet_about_cash_secret")
            handleBackPress()
        }
    }

    override fun onWithdrawProcessFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onWithdrawProcessFragmentInteraction..." + paramKey + ":" + paramValue)

        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
            // Only this screen shows the right-hand title text that onCreate hides, and it points
            // that text at the help dialog.
            title_bar_tv_right_title.visibility = View.VISIBLE
            title_bar_tv_right_title.text = "我有疑问"
            title_bar_tv_right_title.textColor = ContextCompat.getColor(this, R.color.sub_title_menu)

            title_bar_tv_right_title.onClick { showWithdrawHelpDialog() }
        }
    }

    override fun onWithdrawFragmentInteraction(paramKey: String, paramValue: String) {
        LogUtils.d("onWithdrawFragmentInteraction..." + paramKey + ":" + paramValue)

        if ("titleName" == paramKey) {
            tv_center_title.text = paramValue
        }
        if ("resetPwd" == paramKey) {
            // Removes the withdraw screen before pushing the reset screen, so back from reset
            // skips the withdraw form.
            fragmentManager.popBackStack("WithdrawFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showResetWithdrawPasswordFragment()
        }
        if ("getCashMoneySuccess" == paramKey) {
            // 提现成功发送通信
            RxBus.getInstance().post("wallet_about_cash_out")
            // After a successful withdrawal the whole activity closes instead of popping one
            // screen.
            finish()
        }
    }

    /**
     * Wraps the lambda in ActionClickListener for the back icon in the title bar.
     */
    private fun setBackClickListener(listener: Function0<Unit>) {
        iv_back_center_title.setOnClickListener(ActionClickListener(listener))
    }
}
