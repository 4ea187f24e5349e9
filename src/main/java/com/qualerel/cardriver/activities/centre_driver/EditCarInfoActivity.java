/*
 * Hosts the vehicle-information form, used both to add a vehicle and to edit one. onCreate reads
 * the rejection reason and the rejected-item count from the launching Intent, places a
 * RegisterFragment3 in the container with those values as arguments, and then listens on RxBus for
 * a request to reopen the rejection dialog. Leaving by the title back icon or the hardware Back
 * key first asks for confirmation. On confirmation it deletes this user's saved vehicle draft from
 * SharedPreferences and goes back. The rejection reason pops up by itself only while a stored flag
 * is unset.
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
import com.qualerel.cardriver.activities.register.RegisterFragment3;
import com.qualerel.cardriver.push.RxBus;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditCarInfoActivity extends BaseActivity {

    ImageView ivBackCenterTitle;
    TextView tvCenterTitle;
    FrameLayout layoutContainer;
    /**
     * Rejection reason from the Intent; while it is null or empty, no rejection dialog is shown,
     * either on create or on a bus request.
     */
    private String reason;
    private Disposable subscription;
    /**
     * Rejected-item count from the "count" extra; it defaults to 0, and then the fragment gets no
     * tip.
     */
    private int unpassCount;

    /**
     * Only the positive button runs the cleanup below; the negative button has no handler here, so
     * the user stays on the form.
     */
    private void showExitDialog() {
        MaterialDialog exitDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("您的信息还没有填写完成，现在返回将丢失所填信息，审核未通过将影响您正常的接单，是否要返回上一级？")
                .positiveText("返回上级")
                .negativeText("继续认证")
                .onPositive((dialog, which) -> {
                    // Draft keys carry the stored user name as a prefix, so only this user's
                    // entries are removed; for user name u1 the plate key is u1register_car_no.
                    String userID = SPUtils.getInstance().getString("userName");
                    if (SPUtils.getInstance().contains(userID + "register_car_type")) {
                        SPUtils.getInstance().remove(userID + "register_car_type");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_car_type_which")) {
                        SPUtils.getInstance().remove(userID + "register_car_type_which");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_car_no")) {
                        SPUtils.getInstance().remove(userID + "register_car_no");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_car_logo")) {
                        SPUtils.getInstance().remove(userID + "register_car_logo");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_car_color")) {
                        SPUtils.getInstance().remove(userID + "register_car_color");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_baodan")) {
                        SPUtils.getInstance().remove(userID + "register_baodan");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_xingshizheng1_pic")) {
                        SPUtils.getInstance().remove(userID + "register_xingshizheng1_pic");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_xingshizheng2_pic")) {
                        SPUtils.getInstance().remove(userID + "register_xingshizheng2_pic");
                    }
                    if (SPUtils.getInstance().contains(userID + "register_baodan_pic")) {
                        SPUtils.getInstance().remove(userID + "register_baodan_pic");
                    }
                    // Back navigation runs only after all nine vehicle draft keys have been
                    // checked and removed.
                    onBackPressed();
                }).build();
        exitDialog.show();
    }


    /**
     * Entry point for clicks forwarded by the view binding; only the back icon id is handled, and
     * any other id does nothing.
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
        // The extras must be read before showContentFragment, because the fragment's tip text is
        // built from unpassCount.
        Intent intent = getIntent();
        if (intent != null) {
            reason = intent.getStringExtra("reason");
            unpassCount = intent.getIntExtra("count", 0);
        }
        showContentFragment();
        subscribeEvents();
        //首次进入时显示车辆信息未通过原因
        if (!SPUtils.getInstance().getBoolean("showunpasscarinfo", false)&&!TextUtils.isEmpty(reason)) {
            // The flag is written before the dialog shows, so the automatic popup happens once.
            // The key has no user prefix, so it is shared by every account on the device; after
            // that the dialog opens only through the bus event.
            SPUtils.getInstance().put("showunpasscarinfo", true);
            showUnpassDialog(reason);
        }
    }

    private void showContentFragment() {
        // A missing "type" extra counts as 1 (add). Any other value, such as 2, gives the edit
        // title.
        int type = getIntent().getIntExtra("type", 1);//1、新增车辆信息，其他、修改车辆信息
        if (type == 1) {
            tvCenterTitle.setText("新增车辆信息");
        } else {
            tvCenterTitle.setText("修改车辆信息");
        }
        // The value is -1 when the extra is absent, and it is handed to the fragment unchanged.
        int vehicleId = getIntent().getIntExtra("vehicleId", -1);

        Fragment contentFragment = new RegisterFragment3();
        Bundle bundle = new Bundle();
        // With count 3 the tip reads "您有3条提交信息未通过点击此处可以查看". With 0, the "unpasstips" key is left
        // out entirely.
        if (unpassCount > 0) {
            bundle.putString("unpasstips", "您有" + unpassCount + "条提交信息未通过点击此处可以查看");
        }
        bundle.putBoolean("isUseLoginVCode", true);
        bundle.putInt("type", type);
        bundle.putInt("vehicleId", vehicleId);
        contentFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction commit even after state has been saved, at
        // the cost of it possibly not being restored.
        getFragmentManager().beginTransaction().replace(R.id.layout_container, contentFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for repeat count 0 means that holding the key down opens one dialog, not one
        // per repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        // The key is always reported as unhandled, and super.onKeyDown is not called for any key.
        return false;
    }

    private void subscribeEvents() {
        // Every String posted on the bus reaches this subscriber, and it is disposed when the
        // activity is destroyed. Results are delivered on the main thread because they build and
        // show a dialog.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if ("carinfoUnPassDialog".equals(s)) {
                        if (!TextUtils.isEmpty(reason)) {
                            showUnpassDialog(reason);
                        }
                    }
                });
    }

    /**
     * Inflates the rejection layout, fills in the reason text and wraps it as a custom view with
     * no scroll wrapper.
     */
    private void showUnpassDialog(String reason) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unpass_layout, null);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setText(reason);
        TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);
        MaterialDialog.Builder exitDialog = new MaterialDialog.Builder(this)
                .customView(view, false);
        MaterialDialog exitd = exitDialog.build();
        // Only btnSure closes it; the listener captures the built dialog, so it is set after build()
        // returns.
        btnSure.setOnClickListener(v -> {
            exitd.dismiss();
        });
        exitd.show();
    }
}
