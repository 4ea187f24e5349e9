/*
 * Runs a multi-step driver registration flow in which one container swaps between five fragments
 * while a four-stage header shows progress. Steps move forward only through Integer events
 * received on RxBus and handled on the main thread. Event 2 opens the second step (the route page
 * when regist_type is 1, otherwise the code page), 3 opens the car page and 4 opens the final
 * page. The back key and the back arrow both go through showExitConfirm, which picks a dialog from
 * whichever fragment is visible and then steps back or leaves. Car-type choices cached in SPUtils
 * under per-user keys are cleared when the car step is entered fresh or left, and on destroy.
 */
package com.qualerel.cardriver.activities.register;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.push.RxBus;

public class RegisterActivity extends BaseActivity {

    /**
     * These fourteen view fields stay package-private so RegisterActivity_ViewBinding can fill
     * them during ButterKnife.bind in onCreate. They are null before binding and again after
     * unbind.
     */
    ImageView ivBackCenterTitle;
    TextView tvCenterTitle;
    TextView tvDriverTip;
    LinearLayout layoutDriverInfo;
    TextView tvVCode;
    LinearLayout layoutVCodeInfo;
    LinearLayout layoutCarInfo;
    TextView tvRegisterDone;
    LinearLayout layoutRegisterDone;
    FrameLayout layoutContainer;
    TextView tvCarInfo;
    ImageView ivVCode;
    ImageView ivCarInfo;
    ImageView ivRegisterDone;

    /**
     * Set from the regist_type extra, where -1 means the extra was missing. A value of 1 selects
     * the route branch: fragment5 replaces fragment2, the second step gets a new label and two
     * tips are hidden. Any other value follows the code-page branch.
     */
    private int registType = -1;
    /**
     * Passed to fragment5 as its currentCity argument each time that fragment is shown.
     */
    private String currentCity;

    /**
     * Each step fragment is created on its first show and reused afterwards, so its instance state
     * survives switching between steps. onCreate creates fragment1 through subscribeEvents, which
     * is why showExitConfirm reads it without a null check.
     */
    private RegisterFragment1 fragment1;

    private RegisterFragment2 fragment2;

    private RegisterFragment3 fragment3;

    private RegisterFragment4 fragment4;

    private RegisterFragment5 fragment5;

    /**
     * Handle for the RxBus step-event subscription; onDestroy releases it.
     */
    private Disposable subscription;

    /**
     * Click target for the view binding's listeners. Only the back arrow has an action; clicks on
     * the step layouts reach the default branch and do nothing.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_center_title:
                showExitConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fragments in a fixed order (fragment1, fragment2, fragment5, fragment3), and the
     * first one that is visible chooses the dialog. In every dialog the positive button performs
     * the step back and the negative button only closes the dialog.
     */
    private void showExitConfirm() {
        if (fragment1.isVisible()) {
            MaterialDialog.Builder build = new MaterialDialog.Builder(this);
            build.title("提示");
            build.content("您填写的内容已经保存，距离成为飞鹰车主，只差一步是否要退出");
            build.positiveText("下次再说");
            build.negativeText("继续认证");
            // On the first step, confirming leaves the activity.
            build.onPositive((dialog, which) -> onBackPressed());
            build.build().show();
        } else if (fragment2 != null && fragment2.isVisible()) {
            MaterialDialog.Builder build = new MaterialDialog.Builder(this);
            build.title("提示");
            build.content("提交完供应商邀请码，您很快就可以完成注册成为飞鹰车主，是否要返回上一级");
            build.positiveText("下次再说");
            build.negativeText("继续认证");
            // From the code page, confirming goes back to step 1.
            build.onPositive((dialog, which) -> showFragment1());
            build.build().show();
        } else if(fragment5!=null&&fragment5.isVisible()){
            MaterialDialog.Builder build = new MaterialDialog.Builder(this);
            build.title("提示");
            build.content("提交完线路信息，您很快就可以完成注册成为飞鹰车主，是否要返回上一级");
            build.positiveText("下次再说");
            build.negativeText("继续认证");
            // The route page also goes back to step 1, just like the code page.
            build.onPositive((dialog, which) -> showFragment1());
            build.build().show();
        } else if(fragment3!=null&&fragment3.isVisible()){
                MaterialDialog.Builder build = new MaterialDialog.Builder(this);
                build.title("提示");
                build.content("您填写的内容已经保存，只差最后一步就可以完成注册流程，是否返回上一级");
                build.positiveText("下次再说");
                build.negativeText("继续认证");
                // Leaving the car step first drops the cached car type, then returns to the
                // second-step page that matches registType. For example, registType 1 goes to
                // fragment5 and 0 goes to fragment2.
                build.onPositive((dialog, which) -> {
                    clearCarCache();
                    if (registType == 1) {
                        showFragment5();
                    } else {
                        showFragment2();
                    }
                });
            build.build().show();
            }
        else {
            // Reached when none of the checked fragments is visible, such as on fragment4. It
            // stores false under isShouldRegister, with the true flag asking SPUtils for a
            // synchronous commit, and then leaves.
            SPUtils.getInstance().put("isShouldRegister",false,true);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must run before any view field is touched, because the next lines already write to
        // tvCenterTitle.
        ButterKnife.bind(this);
        pageName = "注册界面";
        tvCenterTitle.setText("填写司机信息");

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // If regist_type is absent the default is -1, and getStringExtra gives null when
        // currentCity is absent.
        registType = intent.getIntExtra("regist_type", -1);
        currentCity = intent.getStringExtra("currentCity");
        // A missing registration type asks the activity to finish.
        if (registType == -1) {
            finish();
        }
        // The route branch renames the second step in the header.
        if (registType == 1) {
            tvVCode.setText("选择线路");
        }

        // Subscribing also shows step 1 and the tip dialog, so the first page appears only after
        // the step-event listener is in place.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unsubscribe(subscription);
        // The car-type cache is cleared so it does not carry over into the next time the activity
        // is opened.
        clearCarCache();
    }

    private void subscribeEvents() {
        // Results are observed on the main thread because the handlers run fragment transactions
        // and change views. subscribeOn(io) only affects where the subscription itself is set up.
        subscription = RxBus.getInstance()
                .toObservable(Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) integer -> {
                    // Event values other than 2, 3 and 4 fall through every branch and are
                    // ignored.
                    if (integer == 2) {
                        if (registType == 1) {
                            showFragment5();
                        } else {
                            showFragment2();
                        }
                    } else if (integer == 3) {
                        showFragment3();
                    } else if (integer == 4) {
                        // The final step clears the car cache, shows fragment4 and disables the
                        // three earlier step layouts so they stop reacting to clicks.
                        clearCarCache();
                        showFragment4();
                        layoutDriverInfo.setEnabled(false);
                        layoutVCodeInfo.setEnabled(false);
                        layoutCarInfo.setEnabled(false);
                    }
                });

        showFragment1();
        showTipDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press triggers the confirmation; repeat events from a held key are
        // skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showExitConfirm();
        }
        return false;
    }

    /**
     * replace removes whatever sits in layout_container and adds the fragment. Because commit is
     * asynchronous, an isVisible check made right after this call can still see the old page.
     */
    private void showFragment1() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment1 == null) {
            fragment1 = new RegisterFragment1();
        }
        ft.replace(R.id.layout_container, fragment1);
        ft.commit();
        updateStepIndicator(1);
    }

    private void showFragment2() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment2 == null) {
            fragment2 = new RegisterFragment2();
        }
        ft.replace(R.id.layout_container, fragment2);
        ft.commit();
        updateStepIndicator(2);
    }

    /**
     * On first creation the car cache is cleared. When the fragment is reused, it gets a
     * removeCarModelCach argument instead.
     */
    private void showFragment3() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment3 == null) {
            clearCarCache();
            fragment3 = new RegisterFragment3();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("removeCarModelCach", "removeCarModelCach");
            fragment3.setArguments(bundle);
        }
        ft.replace(R.id.layout_container, fragment3);
        ft.commit();
        updateStepIndicator(3);
    }

    private void showFragment4() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment4 == null) {
            fragment4 = new RegisterFragment4();
        }
        ft.replace(R.id.layout_container, fragment4);
        ft.commit();
        updateStepIndicator(4);
    }

    private void showFragment5() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (fragment5 == null) {
            fragment5 = new RegisterFragment5();
        }
        // Arguments are rebuilt on every show, so fragment5 always gets the city from the current
        // intent, which may be null.
        Bundle bundle = new Bundle();
        bundle.putString("currentCity", currentCity);
        fragment5.setArguments(bundle);
        ft.replace(R.id.layout_container, fragment5);
        ft.commit();
        updateStepIndicator(5);
    }

    /**
     * Keys are prefixed with the stored userName. For example, userName u1 gives
     * u1register_car_type_which and u1register_car_type. The index is reset to -1 and the type
     * name to an empty string, and both are committed synchronously.
     */
    private void clearCarCache() {
        String userName = SPUtils.getInstance().getString("userName");
        //清除车辆类型缓存
        SPUtils.getInstance().put(userName + "register_car_type_which", -1, true);
        SPUtils.getInstance().put(userName + "register_car_type", "", true);
    }

    private void showTipDialog() {
        // Inflated with a null parent because the Dialog supplies the window it is shown in.
        View layoutTip = LayoutInflater.from(this).inflate(R.layout.layout_register_tip_dialog, null);
        TextView btnClose = (TextView) layoutTip.findViewById(R.id.btn_close);
        TextView tvTip2 = (TextView) layoutTip.findViewById(R.id.tv_tip_2);
        TextView tvTip3 = (TextView) layoutTip.findViewById(R.id.tv_tip_3);

        // The route branch hides the second and third tips.
        if (registType == 1) {
            tvTip2.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
        }

        Dialog dialogTip = new Dialog(this);
        dialogTip.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTip.setContentView(layoutTip);
        // A transparent window background means only the layout's own drawing is visible.
        dialogTip.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The close button's listener is given both the activity and this dialog.
        btnClose.setOnClickListener(new DismissDialogListener(this, dialogTip));
        // Tapping outside does not close the dialog. The back key still can, since setCancelable
        // is left at its default.
        dialogTip.setCanceledOnTouchOutside(false);

        dialogTip.show();
    }

    /**
     * Every case sets all four labels and all three icons, so each call fully replaces the
     * previous look. The driver label is highlighted in every case, steps 2 and 5 share one stage,
     * and values outside 1 to 5 change nothing. For example, i = 3 highlights the first three
     * labels and the stage-2 and stage-3 icons.
     */
    private void updateStepIndicator(int i) {
        switch (i) {
            case 1:
                tvDriverTip.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvVCode.setTextColor(getResources().getColor(R.color.text_color_2));
                tvCarInfo.setTextColor(getResources().getColor(R.color.text_color_2));
                tvRegisterDone.setTextColor(getResources().getColor(R.color.text_color_2));

                ivVCode.setImageResource(R.drawable.bg_reg_step2_not_selected_2);
                ivCarInfo.setImageResource(R.drawable.bg_reg_step3_not_selected_2);
                ivRegisterDone.setImageResource(R.drawable.bg_reg_step4_not_selected_2);
                break;
            case 2:
            case 5://线路认证和供应商认证icon一样
                tvDriverTip.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvVCode.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvCarInfo.setTextColor(getResources().getColor(R.color.text_color_2));
                tvRegisterDone.setTextColor(getResources().getColor(R.color.text_color_2));

                ivVCode.setImageResource(R.drawable.bg_reg_step2_selected);
                ivCarInfo.setImageResource(R.drawable.bg_reg_step3_not_selected_2);
                ivRegisterDone.setImageResource(R.drawable.bg_reg_step4_not_selected_2);
                break;
            case 3:
                tvDriverTip.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvVCode.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvCarInfo.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvRegisterDone.setTextColor(getResources().getColor(R.color.text_color_2));

                ivVCode.setImageResource(R.drawable.bg_reg_step2_selected);
                ivCarInfo.setImageResource(R.drawable.bg_reg_step3_selected);
                ivRegisterDone.setImageResource(R.drawable.bg_reg_step4_not_selected_2);
                break;
            case 4:
                tvDriverTip.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvVCode.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvCarInfo.setTextColor(getResources().getColor(R.color.color_tab_selected));
                tvRegisterDone.setTextColor(getResources().getColor(R.color.color_tab_selected));

                ivVCode.setImageResource(R.drawable.bg_reg_step2_selected);
                ivCarInfo.setImageResource(R.drawable.bg_reg_step3_selected);
                ivRegisterDone.setImageResource(R.drawable.bg_reg_step4_selected);
                break;
        }
    }
}
