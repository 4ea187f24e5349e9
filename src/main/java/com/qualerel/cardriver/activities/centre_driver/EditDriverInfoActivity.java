/*
 * Hosts the driver's personal-information form, opened from the user centre. onCreate reads the
 * rejection reason and count from the Intent, places a RegisterFragment1 in the container, records
 * a page view, and subscribes to RxBus for a request to reopen the rejection dialog. The back icon
 * and the Back key both go through a confirmation dialog; on confirmation it clears the user's
 * saved identity and licence draft keys, then goes back. The rejection reason pops up by itself
 * only while a stored flag is unset.
 */
package com.qualerel.cardriver.activities.centre_driver;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.register.RegisterFragment1;
import com.qualerel.cardriver.push.RxBus;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lib.core.track.Analytics;

public class EditDriverInfoActivity extends BaseActivity {
    ImageView ivBackCenterTitle;
    TextView tvCenterTitle;
    FrameLayout layoutContainer;
    /**
     * An empty or missing reason turns off the rejection dialog, both the automatic one and the
     * one triggered by the bus.
     */
    private String reason;
    private int unpassCount;
    private Disposable subscription;

    /**
     * The negative button has no handler, so only the positive choice deletes the draft and
     * leaves.
     */
    private void showExitDialog() {
        MaterialDialog exitDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("您的信息还没有填写完成，现在返回将丢失所填信息，审核未通过将影响您正常的接单，是否要返回上一级？")
                .positiveText("返回上级")
                .negativeText("继续认证")
                .onPositive((dialog, which) -> {
                    // Every key is the user name followed by a fixed suffix; for user name u1 the
                    // name field key is u1register_name.
                    String userID = SPUtils.getInstance().getString("userName");
                    if (SPUtils.getInstance().contains(userID + "register_name")) {
                        SPUtils.getInstance().remove(userID + "register_name");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_idcard")) {
                        SPUtils.getInstance().remove(userID + "register_idcard");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_bianhao")) {
                        SPUtils.getInstance().remove(userID + "register_bianhao");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_idcard1_pic")) {
                        SPUtils.getInstance().remove(userID + "register_idcard1_pic");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_idcard2_pic")) {
                        SPUtils.getInstance().remove(userID + "register_idcard2_pic");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_jiazhao1_pic")) {
                        SPUtils.getInstance().remove(userID + "register_jiazhao1_pic");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_jiazhao2_pic")) {
                        SPUtils.getInstance().remove(userID + "register_jiazhao2_pic");
                    }
                    // Going back happens only after the seven driver draft keys have been removed.
                    onBackPressed();
                }).build();
        exitDialog.show();
    }

    /**
     * Called by the binding's click listener; ids other than the back icon are ignored.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_center_title:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            reason = intent.getStringExtra("reason");
            // unpassCount must be set before showContentFragment, which reads it to build the tip.
            unpassCount = intent.getIntExtra("count", 0);
        }
        showContentFragment();
        subscribeEvents();
        //首次进入时显示基本信息未通过原因
        if (!SPUtils.getInstance().getBoolean("showunpassuserinfo", false)&&!TextUtils.isEmpty(reason)) {
            // The flag is saved before the dialog appears, so the popup is shown once. The key is
            // not user-specific, so it covers every account on the device.
            SPUtils.getInstance().put("showunpassuserinfo", true);
            showUnpassDialog(reason);
        }
    }

    private void showContentFragment() {
        // pageName is set first so that the tracking call on the next line records this page name.
        pageName = "修改司机信息";
        Analytics.getInstance(this).trackPage(pageName);
        tvCenterTitle.setText("修改司机信息");
        Fragment contentFragment = new RegisterFragment1();
        Bundle bundle = new Bundle();
        // A count of 2 gives the tip "您有2条提交信息未通过点击此处可以查看"; a count of 0 adds no tip key.
        if (unpassCount > 0) {
            bundle.putString("unpasstips", "您有" + unpassCount + "条提交信息未通过点击此处可以查看");
        }
        // Unlike the vehicle screen, this screen passes no type or vehicleId; it only sets this
        // flag.
        bundle.putBoolean("isFromUserCenter", true);
        contentFragment.setArguments(bundle);
        // Replaces whatever is in the container. The commit is allowed even after state has been
        // saved.
        getFragmentManager().beginTransaction().replace(R.id.layout_container, contentFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits a held key to a single dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        // Returns false for every key, without calling super.onKeyDown.
        return false;
    }

    private void subscribeEvents() {
        // Subscribes to all Strings on the bus until the activity is destroyed, and handles them
        // on the main thread so that a dialog can be shown.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if ("userinfoUnPassDialog".equals(s)) {
                        if (!TextUtils.isEmpty(reason)) {
                            showUnpassDialog(reason);
                        }
                    }
                });
    }

    /**
     * The custom view has no buttons of its own, so btn_sure is the only way to close the dialog
     * from inside it.
     */
    private void showUnpassDialog(String reason) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unpass_layout, null);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setText(reason);
        TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);
        MaterialDialog.Builder exitDialog = new MaterialDialog.Builder(this)
                .customView(view, false);
        MaterialDialog exitd = exitDialog.build();
        // The listener needs the built dialog to dismiss it, so it is attached after build().
        btnSure.setOnClickListener(v -> {
            exitd.dismiss();
        });
        exitd.show();
    }
}
