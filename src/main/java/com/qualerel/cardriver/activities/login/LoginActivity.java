/*
 * First login screen. It checks the phone number and the agreement checkbox, then opens
 * LoginActivity2 with the number as the "phone" extra. A driver already marked as logged in skips
 * this screen and goes straight to MainActivity. Clicks on all of its views arrive at doClick,
 * which branches on the view id.
 */
package com.qualerel.cardriver.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

import lib.core.track.Analytics;

public class LoginActivity extends BaseActivity {
    Button btnNext;
    Button btnNextEnvi;
    CheckBox cbLogin;
    EditText etPhone;
    ImageView ivClearPhone;
    TextView tvShowTips;

    private void initPhoneWatcher() {
        this.etPhone.addTextChangedListener(new PhoneTextWatcher(this));
    }

    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            // The number must pass RegexUtils.isMobileSimple before the checkbox is checked at
            // all, so an invalid number always shows the phone-format toast, whatever the
            // agreement state.
            if (RegexUtils.isMobileSimple(this.etPhone.getText().toString())) {
                if (this.cbLogin.isChecked()) {
                    Intent intent = new Intent(this, LoginActivity2.class);
                    intent.putExtra("phone", this.etPhone.getText().toString());
                    ActivityUtils.startActivity(intent);
                    return;
                }
                // Reached only with a valid number and the agreement box unchecked; the toast asks
                // the user to accept the service terms first.
                ToastUtils2.showShort("您需要同意《服务标准及违约责任认定》");
                return;
            }
            ToastUtils2.showShort("请输入正确的手机号");
        } else if (id == R.id.iv_clear_phone) {
            // Clearing the field, hiding the icon and disabling Next together keeps the icon and
            // the button consistent with the now-empty field.
            this.etPhone.setText("");
            this.ivClearPhone.setVisibility(4);
            this.btnNext.setEnabled(false);
        } else if (id == R.id.tv_show_tips) {
            // Opens the driver rules page in ShowWebActivity, which reads the url and title extras
            // set below.
            Intent intent2 = new Intent();
            intent2.setClass(this, ShowWebActivity.class);
            intent2.putExtra("url", "https://portal.example/motor/activity/motor_appruler");
            intent2.putExtra("title", "司机规则");
            startActivity(intent2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        this.pageName = getString(R.string.app_name);
        // Already logged in: go straight to the main screen
        if (SPUtils.getInstance().getBoolean("isLogined")) {
            // Analytics is initialised before the login event is tracked. onBackPressed then
            // leaves this screen so it is not left beneath MainActivity.
            Analytics.getInstance(this).init();
            ActivityUtils.startActivity(MainActivity.class);
            Analytics.getInstance(this).trackEvent("login");
            onBackPressed();
            return;
        }
        // The phone watcher is attached only when the login form is actually shown.
        initPhoneWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on every resume, not only when the screen is created.
        this.btnNextEnvi.setVisibility(View.GONE);
    }
}
