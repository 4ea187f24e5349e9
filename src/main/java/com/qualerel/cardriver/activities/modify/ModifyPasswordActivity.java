/*
 * Screen for changing the password: it binds its views through ButterKnife, blocks typed spaces,
 * caps both fields at 20 characters and validates input before ModifyPasswordPresenter sends it.
 * Clicks reach doClick through the debounced listeners plus a ClickUtils repeat check, and each
 * click is logged to both analytics services. The presenter answers through onChangeSuccess or
 * onChangeFailed; success waits two seconds and then restarts the task at LoginActivity.
 */
package com.qualerel.cardriver.activities.modify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import lib.core.track.Analytics;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordView {

    EditText etOldPwd;
    EditText etNewPwd;
    TextView tvTitle;
    Button btnComplete;

    private ModifyPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        // bind fills tvTitle, the edit texts and btnComplete, so it must run before any of them is
        // used.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.label_modify_password);
        pageName=getString(R.string.label_modify_password);
        Analytics.getInstance(this).trackPage(pageName);
        presenter = new ModifyPasswordPresenter(this);
        // The whole inserted text is compared with a single space, so one typed space is rejected
        // with a toast, while pasted text such as "a b" passes; returning null keeps the input as
        // entered.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                ToastUtils2.showShort(R.string.tip_cannot_input_space);
                return "";
            }
            return null;
        };
        etNewPwd.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        etOldPwd.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
    }

    /**
     * Both text watchers call this with whichever field changed, so the button follows only that
     * field: typing in the old password enables it even while the new one is empty, which
     * checkAndSubmit then catches.
     */
    public void afterTextChanged(Editable s) {
        String pwd = s.toString().trim();
        btnComplete.setEnabled(!pwd.isEmpty());
    }

    public void doClick(View view) {
        if(ClickUtils.isRapidRepeat())
            return;
        // For any other view id the name stays empty and is still logged.
        String eventName="";
        switch (view.getId()) {
            case R.id.btn_back:
                eventName="点击 返回";
                onBackPressed();
                break;

            case R.id.btn_complete:
                eventName="点击 修改密码完成";
                checkAndSubmit();
                break;
        }
        Analytics.getInstance(this).logEvent(this,"onClick",eventName);
        MobclickAgent.onEvent(this,eventName);
    }

    private void checkAndSubmit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // Checks stop at the first failure: both fields filled, new password at least 6 characters
        // after trimming, then different from the old one; for example old "abc123" with new
        // "abc12" fails on length.
        if (EmptyUtils.isEmpty(oldPwd) || EmptyUtils.isEmpty(newPwd)) {
            ToastUtils2.showShort(R.string.tip_require_old_pwd_and_new_pwd);
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtils2.showShort(R.string.tip_password_length_over_6_chars);
            return;
        }
        if (oldPwd.equals(newPwd)) {
            ToastUtils2.showShort(R.string.tip_new_password_cannot_equals_to_old_password);
            return;
        }
        presenter.modifyPassword(oldPwd, newPwd);
    }

    @Override
    public void onChangeSuccess() {
        ToastUtils2.showShort(R.string.tip_modify_password_success);
        // After 2000 ms loading is hidden and LoginActivity starts; CLEAR_TASK only works together
        // with NEW_TASK, and the pair clears every activity in the task, so back cannot return
        // here.
        new Handler().postDelayed(() -> {
            showLoading(false);
            Intent i = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }, 2000);
        Analytics.getInstance(this).logEvent(this,"http_request", "密码修改成功");
        MobclickAgent.onEvent(this,"密码修改成功");
    }

    @Override
    public void onChangeFailed(String errorInfo) {
        Analytics.getInstance(this).logEvent(this,"http_request", "修改密码失败: " + errorInfo);
        // Hides the loading that the presenter showed before sending the request.
        showLoading(false);
        ToastUtils2.showShort(errorInfo);
        MobclickAgent.reportError(this, "修改密码失败,"+errorInfo);
    }
}
