/*
 * Runs the second registration step, an invitation-code field. The field is prefilled from the
 * userName-prefixed key "register_yaoqingma", and on onStop and the next button it is saved back
 * trimmed and lowercased. The next button checks that the saved code is not blank, then sends the
 * same normalised text to presenter.checkSvCode; onSubmitSuccess hides loading and posts 3 on
 * RxBus. A clear icon empties the field, and most other view callbacks are empty.
 */
package com.qualerel.cardriver.activities.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

public class RegisterFragment2 extends BaseFragment implements RegisterView {
    EditText etVCode;
    ImageView ivClear;

    private View rootView;
    Unbinder binding;
    private RegisterPresenter presenter;

    /**
     * 记录当前手机号
     */
    private String userName;

    /**
     * Handles the clicks on the next button and the clear icon, which the view binding wires up.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case 2131296429: // 下一步按钮

                saveFormData();

                // Read back from SPUtils after saving, so the blank check sees the trimmed,
                // lowercased value.
                String yaoqingma = SPUtils.getInstance().getString(userName + "register_yaoqingma", "");
                if (EmptyUtils.isEmpty(yaoqingma) || EmptyUtils.isEmpty(yaoqingma.trim())) {
                    ToastUtils2.showShort("邀请码不可为空");
                    return;
                }

                // Normalised the same way as saveFormData, so the checked code equals the stored
                // one.
                presenter.checkSvCode(etVCode.getText().toString().trim().toLowerCase());
                break;
            // Empties the field and hides the clear icon while keeping its layout space
            // (INVISIBLE, not GONE).
            case 2131296601: // ivClear
                etVCode.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused, as in RegisterFragment1.
        if (rootView == null) {
            rootView = inflater.inflate(2131492987, container, false);
        }
        binding = ButterKnife.bind(this, rootView);
        presenter = new RegisterPresenter(this);
        loadSavedData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onError(String msg) {
        showLoading(false);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSubmitSuccess() {
        showLoading(false);
        RxBus.getInstance().post(3);
    }

    @Override
    public void onStop() {
        super.onStop();
        saveFormData();
    }

    @Override
    public void showSmsCode(String msg) {
    }

    @Override
    public void showRegisterResult(Integer errCode, String errMsg) {
    }

    @Override
    public void showCarTypes(GetCarTypeResBean data) {
    }

    @Override
    public void showIdCardError(String errorMsg) {
    }

    @Override
    public void onRegisterSuccess() {
    }

    /**
     * 加载上次的表单数据
     */
    private void loadSavedData() {
        //当前手机号
        userName = SPUtils.getInstance().getString("userName");
        LogUtils.e("手机号" + userName);
        //预填
        String yaoqingma = SPUtils.getInstance().getString(userName + "register_yaoqingma", "");
        // The prefill runs before the watcher is added, so the stored code does not trigger it.
        if (EmptyUtils.isNotEmpty(yaoqingma)) {
            etVCode.setText(yaoqingma);
        }
        // Both the transformation and the text watcher are built with this fragment.
        etVCode.setTransformationMethod(new VCodeTransformation(this));
        etVCode.addTextChangedListener(new VCodeTextWatcher(this));
    }


    /**
     * 保存表单数据
     */
    private void saveFormData() {
        // Stored lowercased and trimmed; for example, "AbC1 " is saved as "abc1".
        SPUtils.getInstance().put(userName + "register_yaoqingma",
                etVCode.getText().toString().trim().toLowerCase(), true);

        // Every save also commits false to this user's "isRandomSupplier" key.
        SPUtils.getInstance().put(userName + "isRandomSupplier", false, true);
    }
}
