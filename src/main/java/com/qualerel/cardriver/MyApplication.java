/*
 * App-wide setup and foreground tracking. onCreate initializes the blankj Utils, then initSdks,
 * which does work only in the main process. There it sets the singleton and lifecycle callbacks,
 * toast colors, log filter, push, analytics, database, device id, gateway client, network
 * receiver, a native library and crash recovery. The ActivityLifecycleCallbacks count started
 * activities to tell when the app goes to the background, and a return to the foreground is posted
 * on RxBus as "appForeground".
 */
package com.qualerel.cardriver;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import client.GatewayClient;
import app.net.metrics.MetricsHub;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.markers.ActivityMarker;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.net.ChainsImpl;
import com.qualerel.cardriver.push.EnvironmentConfig;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.receivers.netchange.NetStateReceiver;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.DeviceIdUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.lib.biz.openssl.ReLinker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zxy.recovery.core.Recovery;

import java.util.List;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned only inside initSdks, so getInstance returns null in non-main processes and before
     * onCreate.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }


    private void initSdks() {

        //只在主进程初始化App参数
        if (!StringUtils.equals(AppUtils.getAppPackageName(), ClickUtils.getCurrentProcessName(this))) {
            return;
        }

        //App参数
        instance = this;
        // Registered only in the main process, so the foreground counters run only there.
        registerActivityLifecycleCallbacks(this);
        AppInitUtils.getInstance(this.getApplicationContext());


        ToastUtils2.setErrorColor(getResources().getColor(R.color.red));
        ToastUtils2.setInfoColor(getResources().getColor(R.color.blue_shimmer));


        // Console output is limited to warnings and above, so the error log on the next line still
        // prints.
        LogUtils.getConfig().setConsoleFilter(Log.WARN);

        LogUtils.e("MyApplication:" + EnvironmentConfig.getInstance().getEnvironmentName());
        //信鸽SDK
        initXGPush();
        //友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(true);
        //数据库
        DbSessionManager.init(this);
        //SPUtils持久化设备ID
        SPUtils.getInstance().put("clientId", DeviceIdUtils.getDeviceInfoSignature(this));
        //webservice
        GatewayClient.init(this, new ChainsImpl(), new MetricsHub());

        //网络变化监听
        NetStateReceiver.register(this);

        ReLinker.loadLibrary(this, "armeabi", "");


        //崩溃监听管理器
        Recovery config = Recovery.getInstance();
        config.debug(true);
        config.recoverInBackground(false);
        config.recoverStack(true);
        config.mainPage(MainActivity.class);
        config.recoverEnabled(true);
        config.callback(new ActivityMarker());
        config.silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK);
        config.init(this);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    //信鸽SDK
    public void initXGPush() {
        LogUtils.i("initXGPush...");
        //开启第三方推送
        XGPushConfig.enableOtherPush(this.getApplicationContext(), true);
        XGPushConfig.setMiPushAppId(this.getApplicationContext(), "");
        XGPushConfig.setMiPushAppKey(this.getApplicationContext(), "");
        XGPushConfig.setOppoPushAppId(this.getApplicationContext(), "");
        XGPushConfig.setOppoPushAppKey(this.getApplicationContext(), "");
        //注册 信鸽服务
        XGPushManager.registerPush(this, new XGRegisterCallback(this));

    }

    public void unregisterXGPush() {
        LogUtils.iTag("XINGE", "XGPushManager.unregisterPush");
    }

    /**
     * Counter and flag form the foreground state machine; inBackground starts false, so the first
     * launch never posts "appForeground".
     */
    private int startedActivityCount = 0;
    private boolean inBackground = false;

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedActivityCount;
        // Example: after going to the background (count 0, inBackground true), the next start
        // makes the count 1, clears the flag and posts "appForeground".
        if ((startedActivityCount == 1) && inBackground) {
            // 应用回到前台
            LogUtils.dTag("", "onActivityStarted: 应用进入前台");
            inBackground = false;
            RxBus.getInstance().post("appForeground");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //如果startedActivityCount为0并且inBackground为false，
        //说明程序在前台运行并且用户回到桌面或切换到其他的应用，此时应该认为应用程序已经被切换到后台
        --startedActivityCount;
        LogUtils.dTag("", "onActivityStarted: " + isAppRunning(activity));
        // Marks the background only when no activity is started, the app is not already marked as
        // background, and isAppRunning still finds a task from this package.
        if ((startedActivityCount <= 0) && !inBackground && isAppRunning(activity)) {
            // 应用进入后台
            LogUtils.dTag("", "onActivityStarted: 应用进入后台");
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Utils.init comes first because the blankj helpers used in initSdks, such as SPUtils,
        // LogUtils and AppUtils, depend on it.
        initSdks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //取消监听网络变化
        NetStateReceiver.unregister(this);
    }

    public boolean isAppRunning(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 running tasks for one whose top or base activity belongs to the
        // package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            // Matches against the literal package string rather than getPackageName().
            if (info.topActivity.getPackageName().equals("com.qualerel.cardriver") || info.baseActivity.getPackageName().equals("com.qualerel.cardriver")) {
                LogUtils.dTag("", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                isAppRunning = true;
                break;
            }
        }
        LogUtils.dTag("", "com.qualerel.cardriver 程序   ...isAppRunning......" + isAppRunning);
        return isAppRunning;
    }

}
