/*
 * Shared base for the app's activities, wiring lifecycle, dialogs, permissions, analytics and
 * in-app updates. onCreate registers the activity with AppManager, builds one reusable loading
 * dialog, requests runtime permissions and subscribes to RxBus String and RegisterXGInfo events;
 * onDestroy undoes the registrations. Updates go through UpdateManager: applyAndroidOInstall
 * requests the install permission with code 1112, a denial on Android O or later opens the
 * unknown-sources settings with code 1113, and onActivityResult either resumes the download or
 * exits on a forced update. onPause dismisses every dialog in the static list shared by all
 * instances.
 */
package com.qualerel.cardriver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;


import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.githang.statusbar.StatusBarCompat;
import com.open.hule.library.listener.MainPageExtraListener;
import com.open.hule.library.utils.UpdateManager;
import com.open.hule.library.entity.AppUpdate;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.qualerel.cardriver.beans.RegisterXGInfo;
import com.qualerel.cardriver.net.TrackMsgInfo;
import com.qualerel.cardriver.push.AppManager;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import lib.core.track.Analytics;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends RxAppCompatActivity implements MainPageExtraListener {
    /**
     * Passed to MobclickAgent page start and end in onResume and onPause; subclasses are expected
     * to assign it before then.
     */
    protected String pageName;
    /**
     * Static, so it is shared by every BaseActivity; pausing any one activity dismisses and clears
     * dialogs that other activities added.
     */
    protected static List<Dialog> dialogs = new ArrayList<>();
    protected static boolean dialogShowing = false;

    /**
     * Created in onCreate; showUpdateDialog and onActivityResult dereference it without a null
     * check, so they rely on onCreate having run.
     */
    private UpdateManager updateManager;
    private MaterialDialog loadingDialog;

    /**
     * Both subscriptions are kept so onDestroy can hand them back to RxBus.unsubscribe.
     */
    private Disposable loginSubscription;
    private Disposable pushSubscription;

    /**
     * 开始下载新版本
     */
    private void startUpdateDownload() {

        // Guards against a call arriving before onCreate has created the manager.
        if (null != updateManager) {
            updateManager.installAppAgain();
        }

    }

    protected void showUpdateDialog(String isForce, String downloadUrl, String sizeText, String version) {

        // Only the exact string "1" forces the update: "1" gives 1, while "0", "2" or "true" all
        // give 0. A null isForce throws here.
        int forceUpdate = isForce.equals("1") ? 1 : 0;

        AppUpdate update =
                new AppUpdate.Builder()
                        .newVersionUrl(downloadUrl)
                        .newVersionCode(version)
                        .updateResourceId(R.drawable.upgrade_top_pic)
                        .updateInfo(sizeText)
                        .isSilentMode(false)
                        .forceUpdate(forceUpdate)
                        .onTitleClick(v -> ClickUtils.checkContinuousClick())
                        .build();

        // The activity is passed as the MainPageExtraListener, so UpdateManager can reach
        // forceExit and applyAndroidOInstall.
        updateManager.startUpdate(update, this);
    }

    @Override
    public void forceExit() {
        // Going through onBackPressed means the activity is also removed from AppManager.
        onBackPressed();
    }

    public void speak(String msg) {
        int result = AppInitUtils.getInstance(getApplicationContext()).speakText(msg);
        if (result != 0) {
            LogUtils.e("error code :" + result + " method:speak, 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1113 is the code used when the unknown-sources settings screen is opened from
        // onRequestPermissionsResult. canRequestPackageInstalls exists only from API 26, hence the
        // version check.
        if (requestCode == 1113 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {   //判断版本

            if (getPackageManager().canRequestPackageInstalls()) {
                startUpdateDownload();
            } else {
                ToastUtils2.showError("您拒绝了安装未知来源应用，应用暂时无法更新！可在个人中心检查更新！");
                // A nonzero flag from showUpdateDialog means a forced update, so refusal closes
                // the screen; an optional update only shows the toast.
                if (updateManager.getAppUpdate().getForceUpdate() != 0) {
                    forceExit();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the activity leaves AppManager's tracking whenever back is handled
        // here.
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registering here lets AppManager.finishAll, used by LoginConflictConsumer, close this
        // activity.
        AppManager.getInstance().addActivity(this);

        //显示一个loading状态
        MaterialDialog.Builder loadingBuilder = new MaterialDialog.Builder(this);
        loadingBuilder.content("");
        loadingBuilder.progress(true, 0);
        loadingBuilder.autoDismiss(true);
        // The user cannot dismiss the spinner with back; it closes only through showLoading(false)
        // or onDestroy.
        loadingBuilder.cancelable(false);
        loadingDialog = loadingBuilder.build();

        // Subclasses return false from isPortraitLocked to allow rotation.
        if (isPortraitLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        try {
            RxPermissions e = new RxPermissions(this);
            // RxPermissions emits a single true only when all five permissions are granted; a
            // partial grant skips the tracking block without any other reaction.
            e.request(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Boolean>) isGranted -> {
                        if (isGranted) {
                            // All requested permissions are granted
                            //统计session事件
                            Analytics.track(new TrackMsgInfo());
                            Analytics.forActivity(getActivity2()).start();
                            Analytics.forActivity(getActivity2()).stop();
                        }
                    }).isDisposed();
        } catch (Exception e) {
            // Any exception raised while setting up the request becomes an error toast, and
            // onCreate continues.
            ToastUtils2.showError("该手机申请权限时候遇到问题:" + e.getMessage());
        }

        updateManager = new UpdateManager(this);

        loginSubscription =
                RxBus.getInstance()
                        .toObservable(String.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginConflictConsumer(this));

        pushSubscription =
                RxBus.getInstance()
                        .toObservable(RegisterXGInfo.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new XGTokenRefresher(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus from delivering login or push events to a destroyed activity.
        RxBus.getInstance().unsubscribe(loginSubscription);
        RxBus.getInstance().unsubscribe(pushSubscription);
        // Dismisses the loading dialog so it does not outlive its window.
        showLoading(false);
        AppManager.getInstance().removeActivity(this);
        // Per-activity analytics are released only when the app is no longer in the foreground.
        if (!AppUtils.isAppForeground()) {
            Analytics.forActivity(this).release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with XGPushManager.onActivityStarted in onResume.
        XGPushManager.onActivityStoped(this);
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);

        if (EmptyUtils.isNotEmpty(dialogs)) {
            for (Dialog dialog : dialogs) {
                dialog.dismiss();
            }
            // The list is cleared after dismissing, so the next pause does not touch the same
            // dialogs again.
            dialogs.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1112 is the request code sent by applyAndroidOInstall.
        if (requestCode == 1112) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpdateDownload();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {   //判断版本

                    // The package URI opens the unknown-sources page for this app alone.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 1113);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null result means a push notification click opened the activity; its text is shown
        // as a toast.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            ToastUtils2.showInfo("" + click.toString());
        }
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void applyAndroidOInstall() {
        // Request code 1112 routes the answer to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.REQUEST_INSTALL_PACKAGES
        }, 1112);
    }

    public void showProgress(String message) {
        // Unlike showLoading(true), which clears the text, this shows the given message under the
        // spinner.
        loadingDialog.setContent(message);
        loadingDialog.show();
    }


    public void showLoading(boolean show) {

        if (show) {
            loadingDialog.setContent("");
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Default locks portrait; subclasses override to allow rotation.
     */
    protected boolean isPortraitLocked() {
        return true;
    }

    /**
     * Returns this activity typed as Activity; the permission callback passes it to Analytics.
     */
    public Activity getActivity2() {
        return this;
    }

}
