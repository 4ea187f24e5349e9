/*
 * Lets a tester switch the backend environment, then signs the driver out so the next login uses
 * the new environment. onCreate checks the radio button that matches the stored EnvironmentConfig
 * flag and remembers its id, and onViewClicked later compares the current selection with that id.
 * On a change, the new flag is written and a logout request is sent. LogoutCallback then clears
 * the stored driver data and calls gotoLogin.
 */
package com.qualerel.cardriver.activities.environment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.MyApplication;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.LogoutReqBean;
import com.qualerel.cardriver.push.EnvironmentConfig;
import com.qualerel.cardriver.tools.utils.ClickUtils;

/**
 * 测试环境切换页面
 */
public class EnvironmentSwitchActivity extends BaseActivity {

    ImageView ivBackCenterTitle;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    RadioButton radioButtonRelease;
    RadioButton radioButtonPrepare;
    RadioButton radioButtonQa;
    RadioGroup radioGroup;
    /**
     * 退出登录
     */
    Button btnLogoutUserCenter;
    TextView editText;

    Button btnClipToken;
    /**
     * Id of the button checked when the page opened. It stays 0 if no environment flag is set, and
     * then no button starts checked.
     */
    private int initialCheckedId;

    /**
     * 前往登录页面
     */
    final void gotoLogin() {
        SPUtils.getInstance().put("isLogined", false);
        SPUtils.getInstance().put("nowAccount", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they empty the task, so
        // the login page is its only activity and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }


    private void applySelectedEnvironment() {
        // Sets the EnvironmentConfig flag for the checked button. With nothing checked the id is
        // -1, no case matches, and the stored environment is left as it was.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioButton_release:
                EnvironmentConfig.getInstance().setProduction(true);
                LogUtils.i("setCurrentRelease");
                break;
            case R.id.radioButton_prepare:
                EnvironmentConfig.getInstance().setPreRelease(true);
                LogUtils.i("setCurrentPrepare");
                break;
            case R.id.radioButton_qa:
                EnvironmentConfig.getInstance().setQa(true);
                LogUtils.i("setCurrentQA");
                break;

        }
    }

    void startUpdateDownload() {
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String provinceCode = SPUtils.getInstance().getString("supplierCd");
        String carfront = SPUtils.getInstance().getString("driverName");
        String phone = SPUtils.getInstance().getString("userName");


        //显示
        showLoading(true);

        // The loading indicator shown above is hidden again by each LogoutCallback method. The
        // callback also holds this activity so it can reach gotoLogin.
        new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.LOGOUT),
                new LogoutReqBean(driverId, phone, provinceCode, carfront)),
                new LogoutCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_enviroment);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // Until then every view field is null.
        ButterKnife.bind(this);
        tvCenterTitle.setText("选择测试环境");
        editText.setText(XGPushConfig.getToken(MyApplication.getInstance()));
        // The flags are checked in the order production, pre-release, QA, so if several are set
        // the first one wins.
        if (EnvironmentConfig.getInstance().isProduction()) {
            radioGroup.check(R.id.radioButton_release);
            initialCheckedId = R.id.radioButton_release;
        } else if (EnvironmentConfig.getInstance().isPreRelease()) {
            radioGroup.check(R.id.radioButton_prepare);
            initialCheckedId = R.id.radioButton_prepare;
        } else if (EnvironmentConfig.getInstance().isQa()) {
            radioGroup.check(R.id.radioButton_qa);
            initialCheckedId = R.id.radioButton_qa;
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_center_title:
                onBackPressed();
                break;
            case R.id.btn_clipToken:
                ClickUtils.copyToClipboard(XGPushConfig.getToken(MyApplication.getInstance()));
                break;
            case R.id.btn_logout_user_center:
                // Example: the page opened on QA, so initialCheckedId is radioButton_qa, and QA is
                // still checked. The ids match, so the page just closes without logging out.
                if (radioGroup.getCheckedRadioButtonId() == initialCheckedId) {
                    ToastUtils.showShort("测试环境未变化");
                    LogUtils.i("测试环境未变化");
                    onBackPressed();
                } else {
                    // The flag is written before the request goes out, so it is already stored
                    // whatever the reply.
                    applySelectedEnvironment();
                    startUpdateDownload();
                }
                break;
            default:
                break;
        }
    }
}
