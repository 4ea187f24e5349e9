/*
 * Second login step. It shows where the SMS code was sent, starts a 60-second resend countdown,
 * requests the code through LoginPresenter, and logs in once VerificationCodeView reports a
 * complete code. The presenter answers through the LoginView callbacks. These either store the
 * login state in shared preferences and open MainActivity, or show an error toast. The phone
 * number arrives as the "phone" extra from LoginActivity and is shared with CodeFinishListener.
 */
package com.qualerel.cardriver.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.MyApplication;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.VerificationCodeView;

public class LoginActivity2 extends BaseActivity implements LoginView {
    private CountDownTimer countDownTimer;
    ImageView ivBackCenterTitle;
    LoginPresenter presenter;
    String phone;
    TextView tvCenterTitle;
    TextView tvGetCode;
    TextView tvTip;
    VerificationCodeView verificationcodeview;

    /**
     * Calling onFinish by hand restores the get-code label before cancel stops further ticks,
     * because cancel alone does not run onFinish.
     */
    private void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            this.countDownTimer.cancel();
        }
    }

    private void setupView() {
        // The presenter is created first because CodeFinishListener and the code request below
        // both use it.
        this.presenter = new LoginPresenter(this);
        this.phone = getIntent().getStringExtra("phone");
        if (EmptyUtils.isNotEmpty(this.phone)) {
            // Mask the middle digits of the phone number
            String str = this.phone;
            // Keeps the first three and last three characters, so 13812345678 becomes 138*****678;
            // the number needs at least three characters.
            str = str.substring(0, 3) + "*****" + str.substring(str.length() - 3, this.phone.length());
            this.tvTip.setText("验证码已发送至" + str + "的手机号");
        }
        // 60000 ms counted in 1000 ms ticks gives a 60-second wait with one label update per
        // second.
        this.countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
        this.verificationcodeview.setOnCodeFinishListener(new CodeFinishListener(this));
        this.countDownTimer.start();
        this.presenter.requestSmsCode(this.phone);
        // The label stays unclickable until CodeCountDownTimer.onFinish re-enables it, which
        // allows one code request per countdown.
        this.tvGetCode.setClickable(false);
    }

    public void doClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.iv_back_center_title:
                onBackPressed();
                return;
            case R.id.tv_get_code:
                // start restarts the same timer from 60 seconds for the resend.
                this.countDownTimer.start();
                this.presenter.requestSmsCode(this.phone);
                this.tvGetCode.setClickable(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNewAccountLogin() {
        showLoading(false);
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("nowAccount", this.phone);
        // A new account is flagged for registration; onExistingAccountLogin writes the same keys
        // but stores false for this flag.
        SPUtils.getInstance().put("isShouldRegister", true, true);
        ActivityUtils.startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void onExistingAccountLogin() {
        showLoading(false);
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("nowAccount", this.phone);
        SPUtils.getInstance().put("isShouldRegister", false, true);
        ActivityUtils.startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        this.pageName = getString(R.string.app_name);
        this.tvCenterTitle.setVisibility(4);
        // Push setup runs before setupView sends the first code request.
        MyApplication.getInstance().initXGPush();
        setupView();
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        showLoading(false);
        ToastUtils2.showShort(msg);
    }
}
