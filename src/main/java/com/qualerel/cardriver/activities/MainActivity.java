/*
 * Runs the driver home screen: it shows the order list and today's counts, switches the driver on
 * or off duty, and decides which pop-up page appears next. Going on or off duty takes a one-shot
 * location fix, and onLocationChanged then reports the new service state through
 * DriverHomePresenter, whose callbacks come back through the DriverHomeView methods. Notices and
 * broadcast orders wait in bounded queues; the isShowingNotice and isShowingOrder flags, together
 * with string events on RxBus, make sure only one of those pages is opened at a time. Push
 * broadcasts arrive in MessageReceiver and become Handler messages or RxBus posts. onCreate must
 * run loadUserInfo, initViews and subscribeEvents in that order, because the presenter only exists
 * after initViews. onDestroy releases every receiver, subscription and timer that onCreate set up.
 */
package com.qualerel.cardriver.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.MyApplication;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.center.UserCenterActivity;
import com.qualerel.cardriver.activities.environment.EnvironmentInfoActivity;
import com.qualerel.cardriver.activities.journey.OrderDetailDialogFragment;
import com.qualerel.cardriver.activities.line.LineActivity;
import com.qualerel.cardriver.activities.line.ServiceLinesAdapter;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.activities.msg_new.NewMsgActivity;
import com.qualerel.cardriver.activities.notice.NoticeActivity;
import com.qualerel.cardriver.activities.orders.ReceivedOrderActivity;
import com.qualerel.cardriver.activities.orders.broadcast.OrderBroadcastActivity;
import com.qualerel.cardriver.activities.orders.broadcast.bean.OrderBroadcastInfoBean;
import com.qualerel.cardriver.activities.orders.pick.PickOrderActivity;
import com.qualerel.cardriver.activities.privacy.PrivacyPolicyActivity;
import com.qualerel.cardriver.activities.register.RegisterActivity;
import com.qualerel.cardriver.beans.EventRefreshComingOrder;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.location.LocationUtils;
import com.qualerel.cardriver.location.service.LocationService;
import com.qualerel.cardriver.net.reqbeans.OrderJoinSwitchReqBean;
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean;
import com.qualerel.cardriver.net.resbeans.GetServiceLinesResBean;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.cardriver.net.resbeans.PreCutDownResBean;
import com.qualerel.cardriver.push.AppManager;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.receivers.netchange.NetChangeListener;
import com.qualerel.cardriver.receivers.netchange.NetStateReceiver;
import com.qualerel.cardriver.tools.utils.AppCache;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.GpsUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.XRecyclerVIew;
import com.umeng.analytics.MobclickAgent;
import com.open.hule.library.listener.MainPageExtraListener;

import lib.core.track.Analytics;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, as the listener for trace results, list refresh and paging, and
 * one-shot location fixes, and as the main-page extra listener, so all of those callbacks come
 * back into this one activity.
 */
public class MainActivity extends BaseActivity implements TraceListener, DriverHomeView, XRecyclerVIew.LoadingListener, AMapLocationListener, MainPageExtraListener {

    /**
     * Public content URI for the system download provider's list of this app's downloads.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    /**
     * Screen views. initViews, onResume and the presenter callbacks dereference them, so they must
     * be assigned before any of those run.
     */
    FrameLayout flMain;
    XRecyclerVIew recyclerView;
    RelativeLayout rlNoOrders;
    TextView tvLine;
    TextView tvComplete;
    TextView tvCompleteTitle;
    TextView tvOnlineTime;
    TextView tvNoOrders;
    ImageView ivUserCenter;
    TextView tvTitle;
    ConstraintLayout layoutOrderNumMain;
    RelativeLayout rlDriveStatusMain;
    TextView tvDriveStatus;
    TextView tvSetOffCar;
    TextView tvTakeBackCar;
    FrameLayout layoutOrderNum;
    Button tvNext;
    ImageView ivPoint;
    RelativeLayout layoutGuide2register;
    Button btnNext;
    ImageView ivPointMy;
    TextView tvPrice;
    View linePrice;
    LinearLayout layoutPrice;
    LinearLayout layoutReceivedNewOrder;
    ImageView btnPickOrder;
    //隐私协议对话框
    MaterialDialog privacyDialog;

    /**
     * Created in initNetStateListener, added to NetStateReceiver in onCreate and removed again in
     * onDestroy.
     */
    protected NetChangeListener netStateListener = null;
    /**
     * Both timestamps are set to the same moment in onCreate.
     */
    long startTime;
    long createTime;
    /**
     * Created in initViews; the Handler, every RxBus subscriber and all click handlers call it, so
     * nothing may use it before initViews has run.
     */
    DriverHomePresenter mainPresenter;
    private String userName;
    /**
     * All of these subscriptions are released in onDestroy. subscriptionConfig is disposed
     * directly, the others through RxBus.unsubscribe.
     */
    private Disposable subscriptionMessage;//字符串事件订阅
    private Disposable subscriptionNotice;
    private Disposable subscriptionJoin;
    private Disposable subscriptionOrder;
    private Disposable subscriptionConfig;
    /**
     * Registered in initViews for the two internal push actions and unregistered in onDestroy.
     */
    private MainActivity.MessageReceiver messageReceiver;
    /**
     * Chooses the state that onLocationChanged reports. It is false when the driver taps to go on
     * duty (state 1) and true after the driver confirms going off duty (state 2).
     */
    private boolean isPickingUp = false;
    //是否是第一次进入该界面
    boolean isFirstResume = true;
    //标识当前页面是否是前台还是后台
    private boolean isForeground = false;

    /**
     * Used to build the preference key driverId + "index", which is removed when the app is left
     * with a double back press.
     */
    private long driverId;
    String supplierCode;
    long driverIdCopy;
    String userAccount;
    /**
     * Taken from "deviceId" first, or from "xg_device_id" when that value is empty.
     */
    String deviceId;

    /**
     * Holds the time of the first back press, so a second press within 2000 ms exits.
     */
    private long lastBackPressTime;//记录上一次按下返回键的时间

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, which is 12 hours: the total run time of the
     * count-refresh timer.
     */
    private final long dayMillis = 12*60*60*1000;
    /**
     * 6 * 60 * 1000 = 360,000 ms, which is 6 minutes between ticks, so one 12-hour run makes about
     * 120 calls to loadOrderNum.
     */
    private final long tickMillis = 6*60*1000;
    private CountDownHandler countDownTimer;
    /**
     * Set the first time showOrderNum runs, so the countdown starts at most once per activity
     * instance. It stays true even after the timer finishes.
     */
    private boolean isTimerStarted = false;  // 标识记时器是否已经开始

    /**
     * Cleared after showOrderAction first shows an order dialog, so later qualifying orders do not
     * pop up again.
     */
    private boolean isFirstOrderAlert=true;
    private boolean isFirstNoticeFlag=true;
    //权限错误对话框
    private MaterialDialog permissionDialog=null;
    /**
     * Trace client obtained at the end of onCreate; the trace results come back to onFinished and
     * onRequestFailed.
     */
    LBSTraceClient pushManager;
   //播报队列
    private BlockingDeque<OrderBroadcastInfoBean> orderQueue =new LinkedBlockingDeque<>(20);
    //延迟播报队列
    private BlockingDeque<OrderBroadcastInfoBean> repeatOrderQueue =new LinkedBlockingDeque<>(20);
    /**
     * True from the moment an order-display cycle starts until handleorderBroadcast finds the
     * queue empty or the app in the background. While it is true, new orders are only queued and
     * do not open a second page.
     */
    private boolean isShowingOrder=false;//是否正在处理播单
    //公告队列
    private BlockingDeque<GetNoticeResBean.Data.DataBean> noticeQueue=new LinkedBlockingDeque<>(10);
    private boolean isShowingNotice=false;
    /**
     * Set from showOrderNum. When it is true, the next on-duty location fix asks the driver to
     * choose a service line instead of reporting state 1 at once.
     */
    private boolean showLinesDialog=false;

    /**
     * Passed to the registration pages and to loadServiceLines.
     */
    String currentCity="";//当前城市


    /**
     * Created on the main thread during construction, so every message runs on the UI thread. Code
     * 3 refreshes the orders, 100 opens the order page for a push intent, and 101 shows the
     * new-message dot.
     */
    private Handler uiHandler = new Handler(message -> {
        switch (message.what) {
            case 3:
                //刷新订单
                mainPresenter.refreshOrders();
                break;
            case 100:
                //推送消息
                Intent intent = (Intent) message.obj;
                XgCustomContentBean customContent = (XgCustomContentBean) intent.getSerializableExtra("customContent");
                // Only message types "2", "4" and "5" open ReceivedOrderActivity. A push without
                // customContent is ignored.
                if (customContent != null && (customContent.getMsgtype().equals("2") ||customContent.getMsgtype().equals("4")
                        || customContent.getMsgtype().equals("5"))) {
                    //订单通知
                    Intent intent1 = new Intent(MainActivity.this, ReceivedOrderActivity.class);
                    intent1.putExtra("xgCustomContent", customContent);
                    startActivity(intent1);
                    LogUtils.e("-MSG_TYPE_NEW_ORDER--");
                }
                break;
            case 101:
                //消息通知
                ivPoint.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    });

    /**
     * 取消倒计时器
     */
    private void cancelCountDown(){
        // Setting the field to null lets a later startCountDown build a fresh timer rather than
        // restart a finished one.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }

    }

    @TargetApi(23)
    private void requestOverlayPermission() {
        // Used only when overlays are not yet allowed. It opens a device-specific security screen
        // under request code 100, and onActivityResult reports the outcome.
        if(!Settings.canDrawOverlays(this)){
            ToastUtils2.showLong(R.string.settings_setup_dialog_content);
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", this.getPackageName());
            startActivityForResult(intent, 100);
        }
    }

    private void initViews() {
        ivUserCenter.setImageResource(R.mipmap.home_user_center_btn);
        tvTitle.setText(R.string.main_title);
        layoutOrderNumMain.setVisibility(View.GONE);//司机记录和里程的widgt
        rlDriveStatusMain.setVisibility(View.GONE);//状态区域的wdget
        // The presenter gets this activity both as its Context and as its DriverHomeView.
        mainPresenter = new DriverHomePresenter(this, this);
        messageReceiver = new MainActivity.MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qualerel.cardriver.receive_notification");
        //文本消息 action
        intentFilter.addAction("com.qualerel.cardriver.receive_text");
        // This registration is balanced by unregisterReceiver in onDestroy; without that the
        // receiver would leak with the activity.
        registerReceiver(messageReceiver, intentFilter);
        userName = SPUtils.getInstance().getString("userName");
    }

    /**
     * 订阅事件--内部消息传递
     */
    private void subscribeEvents() {
        // String events here act as commands. Notices and orders take turns: a notice cycle ends
        // by posting "handleorderBroadcast", and a new notice that arrives while an order is
        // showing posts "closeForNotice" instead of opening at once.
        subscriptionMessage = RxBus.getInstance()
                .toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String action) -> {
                    if ("initXGPush".equals(action)) {
                        //初始化信鸽SDK
                        MyApplication.getInstance().initXGPush();
                    } else if ("handleorderBroadcast".equals(action)) {
                        //处理播单
                        if(!AppUtils.isAppForeground()){
                            //APP在后台 不显示播单页面
                            isShowingOrder=false;
                            LogUtils.dTag("dev","app 不在前台，不显示播单页面");
                            return;
                        }
                        // Returns without clearing isShowingOrder, so the order stays queued. The
                        // notice branch posts "handleorderBroadcast" once its queue has been
                        // emptied.
                        if(isShowingNotice){
                            //正在显示公告,不打开播单页面
                            LogUtils.dTag("dev","正在处理通知公告，不显示播单页面");
                            return;
                        }
                        // Each event shows at most one order. The next one appears only when
                        // "handleorderBroadcast" is posted again, and an empty queue ends the
                        // cycle by clearing the flag.
                        OrderBroadcastInfoBean broadcastInfoBean= orderQueue.pollFirst();
                        if(broadcastInfoBean!=null){
                            Intent intent = new Intent(MainActivity.this, OrderBroadcastActivity.class);
                            intent.putExtra("orderBroadcastInfo",broadcastInfoBean);
                            ActivityUtils.startActivity(intent);
                        }else {
                            isShowingOrder=false;
                        }

                        LogUtils.dTag("dev","handleOrder:"+ isShowingOrder);
                    } else if (action.startsWith("vieOrderNo:")) {
                        //处理点击抢单事件---播单页面
                       String orderNo= action.substring(action.indexOf(":")+1);
                       mainPresenter.viewOrder(orderNo);

                    } else if ("driverInDriving".equals(action)) {
                        //司机在行驶过程中
                        BaseActivity.dialogShowing=true;
                        LogUtils.dTag("dev","司机有行驶中订单");
                    } else if ("driverUnDriving".equals(action)) {
                        //司机无订单 或订单已完成
                        BaseActivity.dialogShowing=false;
                        LogUtils.dTag("dev","司机订单已完结,可以开始播单");
                    } else if ("checkDriverStatus".equals(action)) {
                        //更新司机状态---刷新订单
                        LogUtils.dTag("dev","有订单结束，重新检查司机状态");
                        mainPresenter.refreshOrders();
                    }  else if ("appForeground".equals(action)) {
                        //APP切换到前台之后
                        mainPresenter.loadNotices();
                        // Claims the notice slot at once, so a notice or order that arrives during
                        // the 600 ms delay cannot start a second cycle.
                        if(!isShowingNotice&&!isShowingOrder){
                            //没有显示公告 也没有在播单
                            isShowingNotice=true;
                            Observable.timer(600, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        RxBus.getInstance().post("handleNoticeMsg");
                                    })
                                    .isDisposed();
                        }
                    }else  if("handleNoticeMsg".equals(action)){
                        //处理通知公告
                        if(!AppUtils.isAppForeground()){
                            //APP在后台 不显示公告页面
                            isShowingNotice=false;
                            LogUtils.dTag("dev","app 不在前台，不显示公告页面");
                            return;
                        }
                        // Shows one notice per event. When the queue is empty, the notice slot is
                        // released and control passes to the order queue.
                        GetNoticeResBean.Data.DataBean dataBean= noticeQueue.pollFirst();
                        if(dataBean!=null){
                            Intent intent = new Intent(MainActivity.this, NoticeActivity.class);
                            intent.putExtra("bean",dataBean);
                            ActivityUtils.startActivity(intent);
                        }else {
                            isShowingNotice=false;
                            RxBus.getInstance().post("handleorderBroadcast");
                            LogUtils.dTag("dev","已处理完公告页面，开始处理播单");
                        }

                    }else  if(action.startsWith("handleUpdateNotice")){
                      //通知公告信息展示后 告知后台
                       String[] params= action.split(":");
                       mainPresenter.readNotice(params[1]);

                    }else  if("continuousClick".equals(action)){
                         //连续点击--打开环境信息页面
                        ActivityUtils.startActivity(EnvironmentInfoActivity.class);
                    }
                });
        //处理通知公告的事件
        subscriptionNotice=RxBus.getInstance()
                .toObservable(GetNoticeResBean.Data.DataBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    //放入队列
                    if(!containsNotice(dataBean)){
                        if(noticeQueue.offerLast(dataBean)){
                            LogUtils.dTag("dev","公告入队:"+dataBean.toString());
                        }else{
                            // The queue is full (10 items), so the oldest notices are removed
                            // until the new one fits.
                            while (!noticeQueue.offerLast(dataBean)){
                                noticeQueue.pollFirst();
                                LogUtils.dTag("dev","移除队头，给新公告入队");
                            }

                        }
                    }
                    // An order page is open, so it is asked to close, and the notices are shown
                    // after it hands back.
                    if(isShowingOrder){
                        //正在播单页面
                        RxBus.getInstance().post("closeForNotice");
                        LogUtils.dTag("dev","正在播单，等待播单页面回调公告");
                    }else {
                        if(!isShowingNotice){
                            //当前没有处理公告
                            isShowingNotice=true;
                            RxBus.getInstance().post("handleNoticeMsg");
                        }

                    }

                });
        //自动接收订单开启、关闭设置
        subscriptionJoin=RxBus.getInstance()
                .toObservable(OrderJoinSwitchReqBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oJoinSwitchBean -> {
                    // The loading indicator is hidden later by whichever presenter callback
                    // reports the result.
                    showLoading(true);
                    mainPresenter.switchOrderJoin(oJoinSwitchBean);
                });
        //播单业务
        subscriptionOrder=RxBus.getInstance()
                .toObservable(OrderBroadcastInfoBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderBroadcastInfoBean -> {
                    // Orders are only queued while the driver has no trip in progress. During a
                    // trip they are logged and dropped.
                    if(!BaseActivity.dialogShowing){
                        //司机不在 行驶中
                        if(orderBroadcastInfoBean.isRepeatOrder()){
                            //重复播单
                            LogUtils.dTag("dev",orderBroadcastInfoBean.toString());
                            // The repeat budget counts down on each pass. With 2 left and an
                            // interval of 30, the order comes back after 30 s with 1 left, then
                            // again with 0, and after that it is not queued again.
                            if(orderBroadcastInfoBean.getBoradcastTimes()>0){
                                orderBroadcastInfoBean.setBoradcastTimes(orderBroadcastInfoBean.getBoradcastTimes()-1);
                                //延迟队列先放进去--不需要判断队列是否存在了
                                repeatOrderQueue.offerLast(orderBroadcastInfoBean);
                                // getIntervalTimes is read as seconds. The timer fires on the main
                                // thread, so it touches the queues on the same thread as the other
                                // subscribers.
                                Observable.timer(orderBroadcastInfoBean.getIntervalTimes(), TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            //队列不为空时  loop
                                            while (repeatOrderQueue.size()>0&&!orderQueue.offerFirst(repeatOrderQueue.pollFirst())){
                                                orderQueue.pollLast();
                                            }
                                            LogUtils.dTag("dev","播单重新入队");
                                            if(!isShowingOrder){
                                                isShowingOrder=true;
                                                RxBus.getInstance().post("handleorderBroadcast");
                                            }
                                        })
                                        .isDisposed();

                            }

                        }
                        else {
                            // A fresh order takes its repeat budget from the
                            // "totalRepeatBroadcastTimes" preference, which defaults to 0, meaning
                            // no repeats.
                            orderBroadcastInfoBean.setBoradcastTimes(SPUtils.getInstance().getInt("totalRepeatBroadcastTimes", 0));
                            if(AppUtils.isAppForeground()){
                                //APP在前台
                                if(orderQueue.offerLast(orderBroadcastInfoBean)){
                                    LogUtils.dTag("dev","AppForeground 播单入队:"+orderBroadcastInfoBean.toString() );
                                }else {
                                    LogUtils.dTag("dev","AppForeground 队列已满，丢弃播单:"+orderBroadcastInfoBean.toString() );
                                }
                            }else {
                                //APP不在前台
                                while (!orderQueue.offerLast(orderBroadcastInfoBean)){
                                    orderQueue.pollFirst();
                                    LogUtils.dTag("dev","AppBackground 移除队头，给新播单入队");
                                }
                                LogUtils.dTag("dev","AppBackground 播单入队:"+orderBroadcastInfoBean.toString() );
                            }
                        }
                    }else {
                        LogUtils.dTag("dev","司机行驶中，丢弃播单:"+orderBroadcastInfoBean.toString() );
                    }
                    LogUtils.dTag("dev","handleOrder:"+ isShowingOrder);
                    // If no order cycle is running, one is started. If one is running, the order
                    // just waits in the queue.
                    if(!isShowingOrder){
                        isShowingOrder=true;
                        RxBus.getInstance().post("handleorderBroadcast");
                    }
                });
        /**
         * 每小时加载一次播单配置
         */
       subscriptionConfig = Observable.interval(500, 60*60*1000, TimeUnit.MILLISECONDS)
               .subscribeOn(Schedulers.io())
               .subscribe(aLong -> mainPresenter.loadBroadcastConfig());

    }

    /**
     * Reads the saved login data into fields. driverId and driverIdCopy come from the same key, so
     * they always hold the same value.
     */
    private void loadUserInfo() {
        driverId = SPUtils.getInstance().getLong("driverId");
        supplierCode = SPUtils.getInstance().getString("supplierCd", "");
        driverIdCopy = SPUtils.getInstance().getLong("driverId");
        userAccount = SPUtils.getInstance().getString("userName", "");
        deviceId = SPUtils.getInstance().getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SPUtils.getInstance().getString("xg_device_id", "");
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        showLoading(true);
        //初始化定位
        AMapLocationClient mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //不返回地址信息
        mLocationOption.setNeedAddress(false);
        //开启缓存
        mLocationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    private void initNetStateListener() {
        netStateListener = new NetworkChangeListener(this);
    }

    /**
     * "No" calls onBackPressed, so under the double-press rule it only shows the exit toast unless
     * back was pressed within the last 2 s.
     */
    private void showGpsDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请开启GPS");
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> onBackPressed());
        builder.positiveText("是");
        builder.onPositive((dialog, which) -> GpsUtils.openLocationSettings(MainActivity.this));
        builder.build().show();
    }


    /**
     * Shows only the first missing item, in this order: location service or GPS, notifications,
     * fine location, storage, calling, phone state. The method runs on every onResume, so
     * returning from settings re-checks everything and then shows the next gap.
     */
    private void checkPermissions() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (!GpsUtils.isGpsEnabled(this)) {
            permissionDialog = showPermissionDialog("检测到您没有开启位置服务或者打开GPS,请开启位置服务或者打开GPS,方便精准推送乘客订单!", 0);
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            permissionDialog = showPermissionDialog("检测到您没有打开通知权限,请打开通知栏权限,订单推送会更及时精准!", 1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog = showPermissionDialog("检测到您没有打开定位权限,请打开定位权限,路线规划会更精准!", 2);
        }  else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog = showPermissionDialog("检测到您没有打开手机存储权限,请打开存储权限,方便了解历史订单信息!", 3);
        }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog = showPermissionDialog("检测到您没有打开通话权限,请打开通话权限,方便联系乘客!", 4);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog = showPermissionDialog("检测到您没有打开获取手机信息权限,请打开获取手机信息权限,方便联系乘客!", 5);
        }
    }

    /**
     * 展示隐私协议对话框
     */
    private void showPrivacyDialog() {
        // Dismisses any earlier copy, because onResume can call this method repeatedly until the
        // driver agrees.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        View privacyView = LayoutInflater.from(this).inflate(R.layout.layout_privacy_agreement_dialog, null);
        TextView tv_continue = (TextView)privacyView.findViewById(R.id.tv_continue);
        TextView tv_submit = (TextView)privacyView.findViewById(R.id.tv_submit);
        TextView tv_cancel = (TextView)privacyView.findViewById(R.id.tv_cancel);
        // Opens the policy page but leaves the dialog in place.
        tv_continue.setOnClickListener(view -> {
            ActivityUtils.startActivity(PrivacyPolicyActivity.class);

        });
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(privacyView, false);
        privacyDialog = builder.build();
        tv_submit.setOnClickListener(view -> {
            privacyDialog.dismiss();
            // Agreeing is saved with commit. Cancel only dismisses, so the dialog comes back on
            // the next onResume.
            SPUtils.getInstance().put("isShowPrivatyTips",true,true);
        });
        tv_cancel.setOnClickListener(v -> {
                privacyDialog.dismiss();
        });
        privacyDialog.show();
    }

    /**
     * 开启定位服务
     */
    private void startLocationService() {

        // From API 26 on, a service started from the background must be started as a foreground
        // service, and it must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getApplicationContext().startForegroundService(new Intent(MainActivity.this, LocationService.class));

        } else {

            getApplicationContext().startService(new Intent(MainActivity.this, LocationService.class));

        }

    }

    /**
     * 倒计时器开始
     */
    private void  startCountDown(){
        // The timer is reused while it exists. After cancelCountDown it is rebuilt with the same
        // 12-hour and 6-minute values.
        if (countDownTimer==null){
            countDownTimer=new CountDownHandler(dayMillis,tickMillis);
        }
        countDownTimer.start();
    }

    private void startPolling() {
        // Emits once after 30 s into TickObserver, which gets this activity. It is started after a
        // successful switch off duty.
        Observable
                .timer(30, TimeUnit.SECONDS)
                .subscribe(new TickObserver(this));
    }

    /**
     * 发送定位广播
     */
    final void sendLocationBroadcast() {
        //发送广播
        sendBroadcast(LocationUtils.getLocationIntent());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showOverlayPermissionTip() {
        // 区别不同手机的悬浮窗权限申请
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // The tip appears only when the device manufacturer is in the resource list and overlays
        // have not been allowed yet.
        if (Arrays.asList(getResources().getStringArray(R.array.empty_items))
                .contains(DeviceUtils.getManufacturer()) && !Settings.canDrawOverlays(this)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(R.string.settings_setup_dialog_title);
            builder.content(R.string.settings_setup_dialog_content);
            builder.positiveText(R.string.go_to_settings);
            builder.canceledOnTouchOutside(false);
            builder.onPositive((dialog, which) -> requestOverlayPermission());
            builder.build().show();
        }
    }

    public void doClick(View view) {
        String eventStr;
        // Taps that come too quickly are ignored entirely, and no analytics event is recorded for
        // them.
        if (ClickUtils.isRapidRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_received_new_order:
                //刷新订单
                mainPresenter.refreshOrders();
                layoutReceivedNewOrder.setVisibility(View.GONE);
                EventRefreshComingOrder eventRefreshComingOrder = new EventRefreshComingOrder();
                RxBus.getInstance().post(eventRefreshComingOrder);
                eventStr = "点击 刷新订单";
                break;
            case  R.id.btn_pick_order:
                //进入选单记录界面
                ActivityUtils.startActivity(PickOrderActivity.class);
                eventStr = "点击 选单";
                break;
            case R.id.tv_set_off_car:
                // 出车
                isPickingUp = false;
                if (GpsUtils.isGpsEnabled(this)) {
                    startLocation();
                } else {
                    showGpsDialog();
                }
                eventStr = "点击 收出车";
                break;
            case R.id.tv_take_back_car:
                //收车
                mainPresenter.preCutDownCar();
                eventStr = "点击 收车";
                break;
            case R.id.tv_next:
                //供应商注册
                Intent intent = new Intent(this, RegisterActivity.class);
                // regist_type 2 opens the supplier registration and 1 opens the direct sign-up,
                // both with the current city.
                intent.putExtra("regist_type", 2);
                intent.putExtra("currentCity",currentCity);
                ActivityUtils.startActivity(intent);
                eventStr = "点击 供应商注册";
                break;
            case R.id.btn_next:
                //立即注册
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("regist_type", 1);
                intent1.putExtra("currentCity",currentCity);
                ActivityUtils.startActivity(intent1);
                eventStr = "点击 立即注册";
                break;
            case R.id.iv_user_center:
                //个人信息
                startActivity(new Intent(MainActivity.this, UserCenterActivity.class));
                eventStr = "点击 用户中心";
                break;
            case R.id.iv_title:
                //消息中心
                startActivity(new Intent(MainActivity.this, NewMsgActivity.class));
                // Hides the dot and clears the saved flag, so onResume does not show the dot
                // again.
                ivPoint.setVisibility(View.INVISIBLE);
                SPUtils.getInstance().put("hasNewMsg", false);
                eventStr = "点击 消息中心";
                break;
            case R.id.tv_line:
                //打开 线路界面
                Intent intent2 = new Intent(MainActivity.this, LineActivity.class);
                ActivityUtils.startActivity(intent2);
                eventStr = "点击 线路";
                break;
            default:
                eventStr = "点击 首页";
                break;
        }
        // Every accepted click is reported under the same label to both analytics clients.
        MobclickAgent.onEvent(this, eventStr);
        Analytics.getInstance(this).trackEvent(this,"onClick", eventStr);

    }

    /**
     * 上传出车收车状态失败回调
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        // Failure callback for the on/off-duty upload. It also hides the loader that startLocation
        // showed.
        ToastUtils2.showShort("出/收车失败:" + msg);
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "上传收车/出车状态失败：" + msg);
        MobclickAgent.reportError(this, "上传收车/出车状态失败：" + msg);
    }
   //请求悬浮窗权限的结果
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from requestOverlayPermission. The overlay permission itself is
        // checked again, so the toast matches the real state.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (Settings.canDrawOverlays(this)) {
                ToastUtils2.showLong(R.string.set_succeed_tip);
                Analytics.getInstance(this).trackEvent(this,"other","权限授予成功!下次推送即可正常显示");
            }else {
                ToastUtils2.showLong(R.string.set_fail_tip);
                Analytics.getInstance(this).trackEvent(this,"other","权限授予失败，无法开启悬浮窗");
            }
        }
    }

    /**
     * 双击后退退出程序
     */
    @Override
    public void onBackPressed() {
        // The first press stores its time and shows a toast. A second press within 2000 ms clears
        // the per-driver index key, sends the location broadcast and finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.showShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            SPUtils.getInstance().remove(driverId + "index");
            sendLocationBroadcast();
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_main3);
        // Text that the current city never changes: Content here is laid out and bound first,
        // because loadUserInfo, initViews and subscribeEvents all rely on the views and stored
        // data being ready.
        ButterKnife.bind(this);
        // 记录当前页面打开时刻
        startTime = System.currentTimeMillis();
        createTime = System.currentTimeMillis();
        pageName = getString(R.string.main_title);
        loadUserInfo();
        this.initViews();
        this.subscribeEvents();
        // The trace order number is reset to "0" here and again in onDestroy, so a new screen
        // never adds distance to an old order's key.
        SPUtils.getInstance().put("guijiOrderNo", "0", true);
        mainPresenter.checkUpgrade2();
        //初始化公告
        mainPresenter.loadNotices();
        Analytics.getInstance(this).trackPage(pageName);// 记录页面的进入
        IntentFilter mInfilter = new IntentFilter();
        mInfilter.addAction("tc_cardriver_location");
        mInfilter.addAction("com.ly.dev.test");
        mInfilter.addAction("com.ly.dev.notice");
        // netChangeReceiver is a LocationReceiver built during construction; it handles these
        // three actions and is unregistered in onDestroy.
        registerReceiver(netChangeReceiver, mInfilter);
        startLocationService();
        Intent intentAlarm = new Intent("LOCATION_CLOCK");
        // Request code 0 with no flags, so the same PendingIntent is reused each time the activity
        // is created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentAlarm, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上使用
            // From API 23 this is a single exact alarm 15 s from now that also fires during Doze.
            // Below that it repeats every 15 s, starting now.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                    + 15 * 1000, pendingIntent);
        } else {//6.0以下使用
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15 * 1000, pendingIntent);
        }

        initNetStateListener();
        NetStateReceiver.addListener(netStateListener);
        //账号在其他设备登录时提示


        if (SPUtils.getInstance().getBoolean("HAS_LOGEDIN", false)) {
            if (SPUtils.getInstance().contains("HAS_LOGEDIN")) {
                SPUtils.getInstance().remove("HAS_LOGEDIN");
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("提示");
            builder.content("当前账号在另一台设备上登录");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.onPositive((dialog, which) -> {
                SPUtils.getInstance().put("isLogined", false);
                AppManager.getInstance().finishAll();
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, LoginActivity.class);
                MainActivity.this.startActivity(intent);

            });
            builder.build().show();
        }
        pushManager= LBSTraceClient.getInstance(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Removes every subscription, receiver, listener and timer that onCreate and initViews set
        // up, so none of them outlive the activity.
        RxBus.getInstance().unsubscribe(subscriptionMessage);
        RxBus.getInstance().unsubscribe(subscriptionOrder);
        RxBus.getInstance().unsubscribe(subscriptionNotice);
        RxBus.getInstance().unsubscribe(subscriptionJoin);
        if (subscriptionConfig != null) {
            subscriptionConfig.dispose();
        }
        SPUtils.getInstance().put("guijiOrderNo", "0", true);
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
        }

        if (netStateListener != null) {
            NetStateReceiver.removeListener(netStateListener);
        }
        cancelCountDown();
        super.onDestroy();
    }


    /**
     * Initialized when the object is built, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver netChangeReceiver = new LocationReceiver(this);

    /**
     * 来自高德地图定位后回调
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // A failed fix has no position, so the last stored one stays.
            if (location.getErrorCode() == 0) {
                SPUtils.getInstance().put("latitude", "" + latitude, true);
                SPUtils.getInstance().put("longitude", "" + longitude, true);
            }
            // A fix decides the action: going off duty sends state 2; going on duty sends state 1,
            // or first loads the lines for currentCity when showLinesDialog is set. A failed fix
            // still makes this call, and the last stored position is used.
            if(!isPickingUp){
                if(showLinesDialog){
                    /**
                     * 获取该城市下 服务的线路列表
                     */
                    mainPresenter.loadServiceLines(currentCity);
                }else {
                    mainPresenter.sendDriverService(1, -1L);
                }
            }else {
                mainPresenter.sendDriverService(2, -1L);
            }
            /**
             * 保存城市 AdCode
             */

            String adCode=location.getAdCode();
            // The adCode is written only when it differs from the stored value, with a default
            // used when nothing has been stored yet.
            if(!StringUtils.equals(SPUtils.getInstance().getString("amap_adcode","110100"),adCode)){
                //区域不同，更新保存的值
                SPUtils.getInstance().put("amap_adcode",adCode);
            }

        } else {
            LogUtils.e("首页定位失败");
            MobclickAgent.reportError(this, "首页定位失败");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest launch intent, since this activity can receive new
        // intents while it is running.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The profile dot is shown only while this user's first-visit flag is set and registration
        // is still needed.
        boolean isFirst = SPUtils.getInstance().getBoolean(userName + "isFirst_code5", true);
        boolean isRegister = SPUtils.getInstance().getBoolean("isShouldRegister", false);
        ivPointMy.setVisibility(View.GONE);
        if (isFirst && isRegister) {
            ivPointMy.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppCache.ensureHalfVolume(MyApplication.getInstance());
        showOverlayPermissionTip();
        checkPermissions();

        // Status, layout and order refresh are only updated while GPS is on. With GPS off, only
        // the permission dialog from checkPermissions appears.
        if (GpsUtils.isGpsEnabled(this)) {
             // A loginOutType of "1" means on duty, which hides the go-on-duty button. Any other
             // value, or no value (default "2"), shows it.
             if (TextUtils.equals(SPUtils.getInstance().getString("loginOutType", "2"), "1")) {
                 tvDriveStatus.setText("接单中");
                 tvSetOffCar.setVisibility(View.GONE);
             } else {
                 tvDriveStatus.setText("收车中");
                 tvSetOffCar.setVisibility(View.VISIBLE);
             }
            updateLayoutByRegister(SPUtils.getInstance().getBoolean("isShouldRegister", false));
            // MessageReceiver reads this flag to decide whether pushes of types 3, 4 and 5 act
            // immediately.
            isForeground = true;

            mainPresenter.refreshOrders();
            EventRefreshComingOrder eventRefreshComingOrder = new EventRefreshComingOrder();
            RxBus.getInstance().post(eventRefreshComingOrder);
            if (SPUtils.getInstance().getBoolean("hasNewMsg")) {
                ivPoint.setVisibility(View.VISIBLE);
            } else {
                ivPoint.setVisibility(View.INVISIBLE);
            }

        }

      if(!SPUtils.getInstance().getBoolean("isShowPrivatyTips",false)){
          //显示隐私协议内容
          showPrivacyDialog();
      }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on onStop rather than onPause, so the screen still counts as foreground while it
        // is only partly covered.
        isForeground = false;
    }

    /**
     * 获取今日订单数失败
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        // Failure callback for today's count. It also hides the loader.
        ToastUtils2.showShort(getString(R.string.orders_count_error) + msg);
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "获取今日订单数失败：" + msg);
        MobclickAgent.reportError(this, "订单数加载失败：" + msg);
    }

    private void updateLayoutByRegister(boolean isRegister) {
        // When registration is needed, the order area and status section are hidden and the
        // registration guide is shown. Otherwise the order area is shown, and LineActivity opens
        // on every call while the "jump_line" preference is true, which it is by default.
        if (isRegister) {
            layoutOrderNum.setVisibility(View.GONE);
            flMain.setVisibility(View.GONE);
            rlDriveStatusMain.setVisibility(View.GONE);
            rlNoOrders.setVisibility(View.GONE);
            layoutGuide2register.setVisibility(View.VISIBLE);
        } else {
            layoutOrderNum.setVisibility(View.VISIBLE);
            flMain.setVisibility(View.VISIBLE);
            layoutGuide2register.setVisibility(View.GONE);
            //进入到主页面 需要跳转线路界面
            boolean isFirstJumpLine = SPUtils.getInstance().getBoolean("jump_line", true);
            if (isFirstJumpLine) {
                Intent intent2 = new Intent();
                intent2.setClass(MainActivity.this, LineActivity.class);
                ActivityUtils.startActivity(intent2);
            }
        }
    }

    /**
     * 展示选择当前服务线路列表
     * @param dataBeans
     */
    private void showLineChoiceDialog(List<GetServiceLinesResBean.Data.DataBean> dataBeans){
        // Picking a line dismisses the sheet and reports state 1 with that line's id. Cancelling
        // only dismisses, so no on-duty state is sent.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_choice_line, null);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        ServiceLinesAdapter adapter=new ServiceLinesAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setLines(dataBeans);
        adapter.setOnItemClickListener(area->{
            dialog.dismiss();
            mainPresenter.sendDriverService(1,area.getLineId());
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }


    @Override
    public void showServiceLines(List<GetServiceLinesResBean.Data.DataBean> lines) {
        // The loader shown by startLocation is hidden before the line choice appears.
        showLoading(false);
        showLineChoiceDialog(lines);
    }

    @Override
    public void onLoadMore() {
        showLoading(true);
        String event = "Main onLoadMore()";
        MobclickAgent.onEvent(this, event);
        Analytics.getInstance(this).trackEvent(this,"onClick", "loadMore");
        // Clears the list's loading marker at once, before the presenter fetches the next page.
        recyclerView.loadMoreComplete();
        mainPresenter.loadNextPage();
    }

    @Override
    public void showStatus(String s) {
        showLoading(false);
        ToastUtils2.showShort(s);
        recyclerView.refreshComplete();
        // After a status message the list is reloaded from its first page.
        mainPresenter.refreshOrders();
    }

    @Override
    public void stopRefresh() {
        showLoading(false);
        recyclerView.refreshComplete();
        mainPresenter.refreshOrders();
    }

    //判重公告队列
    private boolean containsNotice(GetNoticeResBean.Data.DataBean dataBean){
           // Checks equality first and then the id, so a notice with the same id but different
           // content still counts as a duplicate.
           if(noticeQueue.contains(dataBean)){
               LogUtils.dTag("dev","公告队列包含此公告："+dataBean.toString());
               return  true;
           }
            for (GetNoticeResBean.Data.DataBean dataBean1: noticeQueue) {
                if(dataBean1.getId()==dataBean.getId()){
                    LogUtils.dTag("dev","公告队列包含此公告："+dataBean.toString());
                    return true;
                }
            }
            return false;

    }


    @Override
    public void setEmptyState(boolean isEmpty) {
        showLoading(false);
        // Visibility is swapped with INVISIBLE rather than GONE, so the layout keeps its space
        // either way.
        if (isEmpty) {
            rlNoOrders.setVisibility(View.VISIBLE);
        } else {
            rlNoOrders.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        Analytics.getInstance(this).trackEvent(this,"http_request", "获取订单列表成功");
        MobclickAgent.onEvent(this, "获取订单列表成功");
    }

    @Override
    public void showLoading2(boolean isLoading) {
        // Hides the loader whatever isLoading says, and logs a successful load-more.
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "加载更多成功");
        MobclickAgent.onEvent(this, "加载更多成功");
    }

    @Override
    public void showUpgradeDialog(String updateUrl, String docUrl, String content, String isForce) {
        //弹出更新对话框
        showUpdateDialog(updateUrl, docUrl, content, isForce);
    }

    @Override
    public void showOnOffResult(OnOrOffResBean resData) {
        showLoading(false);
        // Only code "200" counts as success. The returned serviceFlag is stored as loginOutType,
        // which onResume and showOrderNum read to show the duty state.
        if (resData.getCode().equals("200")) {
            SPUtils.getInstance().put("loginOutType", resData.getData().getServiceFlag() + "", true);
            if (resData.getData().getServiceFlag() == 1) {
                //出车成功
                SpannableStringBuilder textContent = resData.getData().getSevenCarOrderNumber()!=null&&resData.getData().getSevenCarOrderNumber()>0 ? new SpanUtils()
                        .append("您今日有").append(resData.getData().getTodayPendingOrderNumber() + "").setForegroundColor(Color.RED)
                        .append("未服务订单，次日有").append(resData.getData().getMorrowPendingOrderNumber() + "").setForegroundColor(Color.RED)
                        .append("未服务订单，有").append(resData.getData().getSevenCarOrderNumber() + "").setForegroundColor(Color.RED)
                        .append("个订单需要七座商务车进行服务，如果在服务单据时车型不符合可能造成")
                        .append("投诉").setForegroundColor(Color.RED)
                        .append("及")
                        .append("拒单").setForegroundColor(Color.RED).create() :
                        new SpanUtils()
                                .append("您今日有").append(resData.getData().getTodayPendingOrderNumber() + "").setForegroundColor(Color.RED)
                                .append("未服务订单，次日有").append(resData.getData().getMorrowPendingOrderNumber() + "").setForegroundColor(Color.RED)
                                .append("未服务订单").create()
                        ;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("提示");
                builder.content(textContent);
                builder.positiveText("我知道了");
                builder.onPositive((dialog, which) -> {
                    dialog.dismiss();
                });
                builder.build().show();
                tvSetOffCar.setVisibility(View.GONE);
                tvDriveStatus.setText("接单中");
                tvTakeBackCar.setVisibility(View.VISIBLE);
                ToastUtils2.showLong(resData.getMsg());
            } else {
                // 收车成功
                tvSetOffCar.setVisibility(View.VISIBLE);
                tvDriveStatus.setText("收车中");
                startPolling();
            }
        } else {
            // For a failed switch the server's message is shown as it is, and the screen's state
            // is left unchanged.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("提示");
            builder.content(resData.getMsg());
            builder.positiveText("我知道了");
            builder.onPositive((dialog, which) -> dialog.dismiss());
            builder.build().show();
        }
    }

    /**
     * 获取通知公告信息
     * @param dataBeans
     */
    @Override
    public void showNotices(List<GetNoticeResBean.Data.DataBean> dataBeans) {
       // Each notice is posted on RxBus one at a time, so the notice subscriber removes duplicates
       // and queues them. The list must not be null.
       for(int i=0;i<dataBeans.size();i++){
           //发送给消息队列
           RxBus.getInstance().post(dataBeans.get(i));
       }
    }

    /**
     *  Toast 展示信息
     * @param msg
     */
    @Override
    public void showTip(String msg) {
        showLoading(false);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onRefresh() {
        showLoading(true);
        String event = "Main onRefresh()";
        MobclickAgent.onEvent(this, event);
        Analytics.getInstance(this).trackEvent(this,"onClick", "refresh");
        // Clears the pull marker at once; the actual reload happens in the presenter.
        recyclerView.refreshComplete();
        mainPresenter.refreshOrders();
    }

    /**
     * The dialog cannot be cancelled. Type 0 opens the location settings, and every other type
     * opens this app's details page. It is returned so checkPermissions can dismiss it later.
     */
    private MaterialDialog showPermissionDialog(String permissionContent, int type) {
        LogUtils.d("gotoAppSetting:" + permissionContent);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("提示");
        builder.content(permissionContent);
        builder.positiveText("去设置");
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.onPositive((dialog, which) -> {
            if (type == 0) {
                GpsUtils.openLocationSettings(MainActivity.this);
            } else {
                Intent intent = new Intent();
                // Opens the settings page as a new task, so it does not sit in this activity's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            }
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    @Override
    public void showFailure(String msg) {
        showLoading(false);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void showResult(boolean isCancel, String msg) {
        ToastUtils2.showShort(msg);
        // A cancel result reloads the list, and the loader stays up until that reload hides it.
        // Any other result hides the loader at once.
        if (isCancel) {
            recyclerView.refreshComplete();
            //刷新订单
            mainPresenter.refreshOrders();
        } else {
            showLoading(false);
        }
    }

    @Override
    public void showCount(int count) {
        // An order count of 0 turns into the empty-list state.
        setEmptyState(count == 0);
    }

    @Override
    public void showOrderNum(OrderNumResBean.ContentBean orderCount) {
        showLoading(false);
        // The first successful count starts the 12-hour countdown, and each 6-minute tick calls
        // this method again through loadOrderNum.
        if(!isTimerStarted){
            startCountDown();
            isTimerStarted=true;
        }
        if (EmptyUtils.isNotEmpty(orderCount.getFinishOrderNum())) {
            tvComplete.setText("" + orderCount.getFinishOrderNum());
        }
        if (EmptyUtils.isNotEmpty(orderCount.getHourInterval())) {
            tvOnlineTime.setText(orderCount.getHourInterval() + "小时");
        }
        //处理显示价格
        if (EmptyUtils.isNotEmpty(orderCount.getShowPriceFlag())&&orderCount.getShowPriceFlag().equals(1)){
            if (EmptyUtils.isNotEmpty(orderCount.getTotalPrice())){
                tvPrice.setText("¥"+orderCount.getTotalPrice());
            }
            layoutPrice.setVisibility(View.VISIBLE);
            linePrice.setVisibility(View.VISIBLE);
        }else {
            layoutPrice.setVisibility(View.GONE);
            linePrice.setVisibility(View.GONE);
        }
        // A non-zero prohibition flag forces off duty by saving "2" and hides both the status and
        // the stats sections.
        if (orderCount.getDriverProhibitionFlag() != 0) {
            SPUtils.getInstance().put("loginOutType", "2", true);
            layoutOrderNumMain.setVisibility(View.GONE);
            rlDriveStatusMain.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(SPUtils.getInstance().getString("loginOutType", "2"), "1")) {
                tvSetOffCar.setVisibility(View.GONE);
            } else {
                tvSetOffCar.setVisibility(View.VISIBLE);
            }
            // The status section only appears when the registration guide is not showing. The
            // completed-order stats need canSelect to equal 1 as well.
            if (layoutGuide2register.getVisibility() != View.VISIBLE) {
                rlDriveStatusMain.setVisibility(View.VISIBLE);
                if (orderCount.getCanSelect() == 1) {
                    layoutOrderNumMain.setVisibility(View.VISIBLE);//有权限 就显示完成订单/时长
                }
            }
        }
        // Stored for the next on-duty location fix, which then asks the driver to choose a service
        // line first.
        if(orderCount.getShowLinesDialog()==1){
            showLinesDialog=true;
        }else {
            showLinesDialog=false;
        }
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "获取今日订单数成功");
        MobclickAgent.onEvent(this, "获取今日订单数成功");
    }

    @Override
    public void showOrderAction(MobileOrderListNewBean orderData, String response) {
        // The response is read as server time in milliseconds; if it cannot be parsed, local time
        // is used instead.
        long serverTime = Calendar.getInstance().getTimeInMillis();
        try {
            serverTime = Long.parseLong(response);
        } catch (Exception e) {
        }

        long diff = 0;
        boolean canShow = false;
        // useTime is in seconds. With a server time of 1,700,000,000,000 ms, which is
        // 1,700,000,000 s, and useTime 1,700,001,800, diff is 1800, so the order is shown. A diff
        // of 0 or below, or above 3600, hides it.
        if(orderData!=null&&(diff=orderData.getUseTime()-(serverTime/1000))>0&&diff<=3600){
            canShow=true;
        }
        if (isFirstOrderAlert&&canShow) {
            OrderDetailDialogFragment detailDialogFragment = new OrderDetailDialogFragment();
            Bundle bundle =new Bundle();
            bundle.putParcelable("which",orderData);
            detailDialogFragment.setArguments(bundle);
            detailDialogFragment.show(getFragmentManager(), "");
            // The dialog is passed to a countdown timer with a 5000 ms total and 1000 ms ticks.
            new DialogCountDownTimer(this, 5000, 1000,detailDialogFragment).start();//开始倒计时
            isFirstOrderAlert=false;
        }

    }

    @Override
    public void showConfirm(String msg, boolean isEmpty) {
        // Failure callback for the order list. It resets the empty view and the list's loading
        // markers the same way setEmptyState does.
        ToastUtils2.showShort(getString(R.string.confirm_message_error) + msg);
        if (isEmpty) {
            rlNoOrders.setVisibility(View.VISIBLE);
        } else {
            rlNoOrders.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "获取订单列表失败：" + msg);
        MobclickAgent.reportError(this, "获取订单列表失败：" + msg);
    }

    @Override
    public void showNoticeText(String msg) {
        // Failure callback for loading more orders.
        ToastUtils2.showShort("加载更多失败" + msg);
        showLoading(false);
        Analytics.getInstance(this).trackEvent(this,"http_request", "加载更多失败：" + msg);
        MobclickAgent.reportError(this, "加载更多失败：" + msg);
    }

    @Override
    public void setAdapter(SectionedRecyclerViewAdapter adapter) {
        // Registers this activity as the list's loading listener, which is what routes pull and
        // scroll gestures to onRefresh and onLoadMore.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showLoadMore(boolean enabled, int loadMoreErrorType) {
        showLoading(false);
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(enabled);
            // The no-more toast appears only when loading more is turned off with error type 1.
            if (!enabled && loadMoreErrorType == 1) {
                ToastUtils2.showShort(R.string.no_more_order);
            }
        }
    }

    @Override
    public void onLoadFinished(int type) {
        showLoading(false);
    }

    @Override
    public void showPreCutDown(PreCutDownResBean resData) {
        // Any data in the response means the driver cannot go off duty yet, so only the
        // explanation is shown. With no data, confirming sets isPickingUp and takes a fix, and
        // onLocationChanged then sends state 2.
        showLoading(false);
        if (EmptyUtils.isNotEmpty(resData.getData())) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("提示");
            builder.content(getResources().getString(R.string.service_costs, resData.getData()));
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                dialog.dismiss();
            });
            builder.build().show();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("提示");
            builder.content("收车之后，您将无法接受到新的订单，您是否要收车");
            builder.positiveText("确认收车");
            builder.negativeText("取消");
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.onPositive((dialog, which) -> {
                isPickingUp = true;
                if (GpsUtils.isGpsEnabled(this)) {
                    startLocation();
                } else {
                    showGpsDialog();
                }
            });
            builder.build().show();
        }
    }

    @Override
    public void onRequestFailed(int lineId, String errorInfo) {
        // Only a toast is shown. The stored distance is left unchanged.
        ToastUtils2.showShort("纠偏失败:" + errorInfo);
    }

    @Override
    public void onFinished(int lineId, List<LatLng> latLngList, int distance, int waitingTime) {
        // Clears the saved location points first. A value like "X,Y" splits into the current order
        // X and the linked order Y; for example, 500 m added to a stored 1000 for X gives 1500. Y
        // gets the same 500 only while its start flag is true. With no comma, only the first key
        // is updated.
        DbSessionManager.getSession().getLocationBeanDao().deleteAll();
        String guijiOrderNo = SPUtils.getInstance().getString("guijiOrderNo", "0");
        String orderNoFrom = "";
        if (guijiOrderNo.contains(",")) {
            String[] str = guijiOrderNo.split(",");
            guijiOrderNo = str[0];
            orderNoFrom = str[1];
        }
        long driver_mile = SPUtils.getInstance().getLong("driver_mile" + guijiOrderNo, 0L);
        boolean isStartDriver = SPUtils.getInstance().getBoolean("start_driver" + orderNoFrom, false);
        if (isStartDriver) {
            long driver_mile_form = SPUtils.getInstance().getLong("driver_mile" + orderNoFrom, 0L);
            driver_mile_form += distance;
            SPUtils.getInstance().put("driver_mile" + orderNoFrom, driver_mile_form, true);
        }
        driver_mile = driver_mile + distance;
        SPUtils.getInstance().put("driver_mile" + guijiOrderNo, driver_mile, true);
    }

    @Override
    public void onTraceProcessing(int lineId, int index, List<LatLng> segments) {
    }

    /**
     * 推送消息广播接收
     */
    private class MessageReceiver extends BroadcastReceiver {
        /**
         * Every push must carry a "msgtype" extra. Type 2 always opens the order page. Types 4 and
         * 5 open it only in the foreground and always post the content. Type 3 refreshes the list
         * only in the foreground and also posts the content. Type 6 posts "HAS_LOGEDIN".
         */
        private void dispatchMessage(Intent intent) {
            //新订单
            if (intent.getStringExtra("msgtype").equals("2")) {
                Message message = new Message();
                message.obj = intent;
                message.what = 100;
                uiHandler.sendMessage(message);
                LogUtils.e("onReceive 收到新订单");
            }
            if (intent.getStringExtra("msgtype").equals("4")
                    || intent.getStringExtra("msgtype").equals("5")) {
                if(isForeground){
                    //前台 自动跳转
                    Message message = new Message();
                    message.obj = intent;
                    message.what = 100;
                    uiHandler.sendMessage(message);
                }
                XgCustomContentBean customContent = (XgCustomContentBean) intent.getSerializableExtra("customContent");
                /**
                 * post 发送
                 * 放在主页面订阅接收
                 */
                if(customContent !=null){
                    RxBus.getInstance().post(customContent);
                }
            }
            if (intent.getStringExtra("msgtype").equals("3")) {
                //前台时刷新订单
                if(isForeground){
                    Message message = new Message();
                    message.what = 3;
                    uiHandler.sendMessage(message);
                }
                XgCustomContentBean customContent = (XgCustomContentBean) intent.getSerializableExtra("customContent");
                if(customContent!=null){
                    RxBus.getInstance().post(customContent);
                }
            }
            //重新登陆
            if (intent.getStringExtra("msgtype").equals("6")) {
                RxBus.getInstance().post("HAS_LOGEDIN");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A text push goes through dispatchMessage; a notification push only marks that there
            // are new messages.
            if ("com.qualerel.cardriver.receive_text".equals(intent.getAction())) {
                dispatchMessage(intent);
            }

            if ("com.qualerel.cardriver.receive_notification".equals(intent.getAction())) {
                uiHandler.sendEmptyMessage(101);
                // The flag is saved so onResume can show the dot again after the screen comes
                // back.
                SPUtils.getInstance().put("hasNewMsg", true);
                LogUtils.i("接收到 NOTIFY 内部广播");
            }
        }
    }
    /**
     * 倒计时器---间隔
     */
    public class CountDownHandler extends CountDownTimer {

        /**
         * @param millisInFuture    毫秒 总计时长
         * @param countDownInterval 毫秒 计时间隔
         */
        public CountDownHandler(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Sets the field to null when the run ends. isTimerStarted stays true, so showOrderNum
            // does not start another run.
            cancelCountDown();
        }

        @Override
        public void onTick(long millisUntilFinished){//每次计时间隔时刷新订单数
            // Each tick asks the presenter for new counts, which come back through showOrderNum.
            mainPresenter.loadOrderNum();
        }
    }
}
