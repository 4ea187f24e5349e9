/*
 * Drives the driver's profile screen. At creation it fills the views from values cached in
 * SPUtils; each resume then asks the UserCenterPresenter for fresh driver info, which returns
 * through showDriverInfo and updates the review badge, vehicle number and order-broadcast switch.
 * Taps go through click or onClick, which open other screens, show dialogs or call the presenter.
 * The presenter answers through the UserCenterView callbacks below, and each of them first hides
 * the loading indicator. Most actions are reported both to Analytics and to MobclickAgent under a
 * page-action label chosen in each branch.
 */
package com.qualerel.cardriver.activities.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.githang.statusbar.StatusBarCompat;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.car.CarInoActivity;
import com.qualerel.cardriver.activities.centre_driver.EditDriverInfoActivity;
import com.qualerel.cardriver.activities.environment.EnvironmentSwitchActivity;
import com.qualerel.cardriver.activities.jsbridge.WebviewUseJsBridgeActivity;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.activities.orders.TabOrdersActivity;
import com.qualerel.cardriver.activities.privacy.PrivacyPolicyActivity;
import com.qualerel.cardriver.activities.wallet.MyWalletActivity;
import com.qualerel.cardriver.location.LocationUtils;
import com.qualerel.cardriver.net.resbeans.GetDriverInfoResBean;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import lib.core.track.Analytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the UserCenterView for its presenter and as the click listener for views inflated from
 * stubs, such as the QR code, reward and environment-switch entries.
 */
public class UserCenterActivity extends BaseActivity implements UserCenterView, View.OnClickListener {
    Space userCenterViewStubSpace;
    CircleImageView ivIcon;
    TextView tvDriverStatues;
    Toolbar toolbar;
    LinearLayout llCallUserCenter;
    LinearLayout llOffLineMap;
    LinearLayout llCarInfo;
    LinearLayout llMyQrcode;
    LinearLayout llReward;
    LinearLayout userCenterLlAllOrders;
    LinearLayout userCenterLlMyWallet;
    LinearLayout llDefaultNavi;
    LinearLayout layout_check_update;
    ViewStub llJumpEnvironmentBtn;
    NestedScrollView userCenterScrollview;
    ViewStub pullUserQrcode, pullUserReward;

    Button btnNext;
    Button btnLogoutUserCenter;
    Switch orderBroadcastSwitch;

    TextView tvName;
    TextView tvCarNo;
    TextView tvPhone;
    TextView tvDefaultNavi;
    TextView tvUpgradeAbout;
    private UserCenterPresenter presenter;
    private String supplierCd;
    /**
     * Set only when the server reports status 2, then passed to the edit screen as the "reason"
     * and "count" extras.
     */
    private String unauditReason;
    private int unauditCount;
    /**
     * Holds the last response from showDriverInfo so that saveDriverInfo can copy it into SPUtils
     * before the edit screen opens; it stays null until the first fetch returns.
     */
    private GetDriverInfoResBean driverInfoBean;// 司机信息

    private String driverId;
    /**
     * Shared tracking parameters, filled in initViews and sent with each broadcast-switch event;
     * the "myevent" key is overwritten on every toggle, so it always carries only the latest
     * action.
     */
    Map<String, String> eventParams = new ConcurrentHashMap<>();


    private void showCallServiceDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(2131689571);
        builder.content(2131689578);
        builder.positiveText(2131689566);
        builder.negativeText(2131689562);
        builder.onPositive((dialog, which) -> {
            // The number dialed comes from a string resource, and the call is made only when the
            // positive button is pressed.
            ClickUtils.callPhone(this, getString(2131689577));
            Analytics.getInstance(this).trackEvent(this,
                    "onClick", "拨打客服电话");
        });
        builder.build().show();
    }


    /**
     * Runs after both a successful and a failed logout, so the local session is cleared either
     * way.
     */
    private void logoutToLogin() {
        SPUtils.getInstance().put("isLogined", false);
        SPUtils.getInstance().put("nowAccount", "");

        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task stack, so pressing back on the login
        // screen cannot return to this signed-in page.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }


    /**
     * Must run after the content view is set and bound, because it dereferences the view fields;
     * it reads only cached SPUtils values and makes no network call.
     */
    private void initViews() {
        pageName = getString(2131689693);// 页面名称
        Analytics.getInstance(this).setPageName(pageName);

        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // Restores the navigation choice saved by the chooser dialog; if nothing is stored, the
        // built-in option label is shown.
        tvDefaultNavi.setText(SPUtils.getInstance().getString("default_navi_name", "内置导航"));

        // 默认关闭抢单
        orderBroadcastSwitch.setChecked(false);

        tvName.setText(SPUtils.getInstance().getString("driverName"));// 司机姓名
        String userName = SPUtils.getInstance().getString("userName");
        String driverImages = SPUtils.getInstance().getString("driverImages");
        if (EmptyUtils.isNotEmpty(driverImages)) {
            RequestBuilder<Drawable> glideRequest = Glide.with(this).load(driverImages);
            glideRequest.placeholder(2131231205);
            glideRequest.into(ivIcon);
        }
        if (EmptyUtils.isNotEmpty(userName)) {
            // Masks the middle of the account name. An 11-digit number such as 13800001234 becomes
            // "138*****234", while names of three characters or fewer are shown unmasked.
            if (userName.length() > 3) {
                tvPhone.setText(userName.substring(0, 3) + "*****" + userName.substring(userName.length() - 3));
            } else {
                tvPhone.setText(userName);
            }
        }
        // Read only once, here; onResume and the car-info tap both depend on it being non-empty.
        supplierCd = SPUtils.getInstance().getString("supplierCd");
        presenter = new UserCenterPresenter(this);

        // 测试环境切换入口：onClick 处理 ll_jump_environment_btn
        llJumpEnvironmentBtn.inflate().setOnClickListener(this);

        // The stored version defaults to the running version name. When nothing is stored, the two
        // are equal and the fixed resource text is shown; a stored "2.1.0" against a running
        // "2.0.5" shows the prefix text followed by "2.1.0".
        String lastVersion = SPUtils.getInstance().getString("last_version", AppUtils.getAppVersionName());
        if (StringUtils.equals(lastVersion, AppUtils.getAppVersionName())) {
            tvUpgradeAbout.setText(2131689558);
        } else {
            tvUpgradeAbout.setText(getString(2131689590) + lastVersion);
        }

        // 埋点需要的参数
        driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));// 司机id
        eventParams.put("suppliercd", SPUtils.getInstance().getString("supplierCd"));// 公司code
        eventParams.put("driverid", String.valueOf(SPUtils.getInstance().getLong("driverId")));// 司机id
        eventParams.put("usertel", SPUtils.getInstance().getString("userName"));// 司机手机号
    }

    /**
     * Copies the fetched registration data into SPUtils under keys prefixed with the account name.
     * For user 13800001234 the name goes to "13800001234register_name", so several accounts on one
     * device do not overwrite each other. It does nothing before the first fetch.
     */
    private void saveDriverInfo() {

        String userName = SPUtils.getInstance().getString("userName");

        if (driverInfoBean == null)
            return;

        GetDriverInfoResBean.DataBean data = driverInfoBean.getData();
        if (data != null) {

            // The trailing true asks SPUtils to commit synchronously, so the values are written
            // before the edit screen that is started next can read them.
            SPUtils.getInstance().put(userName + "register_name", data.getName(), true);
            SPUtils.getInstance().put(userName + "register_idcard", data.getIdCard(), true);
            SPUtils.getInstance().put(userName + "register_bianhao", data.getDriveIdCard(), true);

            LogUtils.e("getDriverInfo" + data.getName());

            String idcardPicture = data.getIdcardPicture();//身份证
            String driveLicensePicture = data.getDriveLicensePicture();// 驾驶证

            // Each picture field is expected to hold two comma-separated paths, front and back. A
            // value like "a," splits into a single element, so split[1] throws, the catch swallows
            // it, and neither key is written.
            if (EmptyUtils.isNotEmpty(idcardPicture) && idcardPicture.contains(",")) {
                try {
                    String[] split = idcardPicture.split(",");
                    String left = split[0];
                    String right = split[1];

                    SPUtils.getInstance().put(userName + "register_idcard1_pic", left, true);
                    SPUtils.getInstance().put(userName + "register_idcard2_pic", right, true);

                } catch (Exception e) {
                    // do noting
                }

            }

            if (EmptyUtils.isNotEmpty(driveLicensePicture) && driveLicensePicture.contains(",")) {
                try {
                    String[] split = driveLicensePicture.split(",");
                    String left = split[0];
                    String right = split[1];

                    SPUtils.getInstance().put(userName + "register_jiazhao1_pic", left, true);
                    SPUtils.getInstance().put(userName + "register_jiazhao2_pic", right, true);

                } catch (Exception e) {
                    // do noting
                }
            }

        }

    }

    /**
     * Called on every approved fetch, which repeats on each resume. A stub's parent becomes null
     * once it is inflated, so this guard lets the two stubs inflate only once; inflating a stub
     * twice throws.
     */
    private void showExtraViews() {
        if (pullUserQrcode.getParent() != null) {
            userCenterViewStubSpace.setVisibility(View.VISIBLE);

            // 二维码
            pullUserQrcode.inflate();
            // 奖励中心
            pullUserReward.inflate();

            // The inflated views can be looked up only after inflate, so their listeners are
            // attached here rather than in initViews.
            llMyQrcode = (LinearLayout) findViewById(R.id.ll_my_qr_code);
            llReward = (LinearLayout) findViewById(R.id.ll_reward);
            llMyQrcode.setOnClickListener(this);
            llReward.setOnClickListener(this);
        }
    }

    /**
     * Opens a vendor settings screen for background-running permission. The "meizu_bg" flag is set
     * only on the positive button, so cancelling brings this prompt back on the next chooser
     * attempt.
     */
    private void showMeizuPermissionDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
        builder.title("系统提示");
        builder.content("调用外部导航需要开启后台运行权限");
        builder.negativeText("取消");
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {
            Intent intent = new Intent();
            intent.setClassName("com.meizu.safe",
                    "com.meizu.safe.permission.SmartBGActivity");
            startActivity(intent);
            SPUtils.getInstance().put("meizu_bg", true);
        });
        builder.show();
    }

    /**
     * Builds a custom-view dialog whose three options each save the chosen label under
     * "default_navi_name", update the on-screen label and close the dialog.
     */
    private void showNaviChooserDialog() {
        View inflate = LayoutInflater.from(this).inflate(2131492976, null);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity2());
        builder.cancelable(true);
        builder.backgroundColorRes(2131099712);

        builder.customView(inflate, false);
        MaterialDialog dialog = builder.build();

        RelativeLayout llInnerNavi = (RelativeLayout) inflate.findViewById(R.id.ll_inner_navi);

        TextView tvAmapNavi = inflate.findViewById(R.id.tv_amap_navi);
        TextView tvBaiduNavi = inflate.findViewById(R.id.tv_baidu_navi);

        llInnerNavi.setOnClickListener(view -> {
            SPUtils.getInstance().put("default_navi_name", "内置导航", true);
            tvDefaultNavi.setText("内置导航");

            dialog.dismiss();
        });

        tvAmapNavi.setOnClickListener(view -> {
            SPUtils.getInstance().put("default_navi_name", "高德导航", true);
            tvDefaultNavi.setText("高德导航");

            dialog.dismiss();
        });

        tvBaiduNavi.setOnClickListener(view -> {
            SPUtils.getInstance().put("default_navi_name", "百度导航", true);
            tvDefaultNavi.setText("百度导航");

            dialog.dismiss();
        });

        // The case-insensitive find matches the pattern anywhere in the brand string. On a
        // matching device the permission prompt replaces the chooser until the flag is stored.
        String manufacturer = LocationUtils.getDeviceBrand(getApplicationContext());
        Pattern pattern = Pattern.compile("Meizu", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(manufacturer);
        boolean find = matcher.find();
        if (find && !SPUtils.getInstance().getBoolean("meizu_bg", false)) {
            showMeizuPermissionDialog();
        } else {
            // 不是魅族或者已经设置过魅族权限
            if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                tvAmapNavi.setVisibility(View.VISIBLE);
            }

            if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                tvBaiduNavi.setVisibility(View.VISIBLE);
            }

            dialog.show();
        }

    }

    /**
     * The int extra picks which web page the bridge activity loads: 1 for the QR code and 2 for
     * the reward page, as the onClick branches pass them.
     */
    private void openWebviewPage(int i) {
        Intent intent = new Intent(this, WebviewUseJsBridgeActivity.class);
        intent.putExtra("activityName", i);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Handles the main screen's taps. Each branch sets a page-action label that is reported once
     * after the switch; any unlisted view id is reported with the default label.
     */
    public void click(View view) {
        if (ClickUtils.isRapidRepeat()) {
            if (view.getId() == R.id.switch_order_broadcast) {
                // The switch has already flipped on screen; put it back since nothing is sent.
                orderBroadcastSwitch.setChecked(!orderBroadcastSwitch.isChecked());
            }
            return;
        }

        String pageAction;

        switch (view.getId()) {
            case R.id.layout_privacy:// 隐私政策
                ActivityUtils.startActivity(PrivacyPolicyActivity.class);
                pageAction = "点击 隐私政策";
                break;

            case R.id.btn_next:// 修改司机信息
                // Saves the fetched data first so that the edit screen finds the registration
                // fields already in SPUtils.
                saveDriverInfo();
                Intent i = new Intent(this, EditDriverInfoActivity.class);
                i.putExtra("reason", unauditReason);
                i.putExtra("count", unauditCount);
                ActivityUtils.startActivity(i);
                pageAction = "点击 修改司机信息";
                break;

            case R.id.ll_call_user_center:// 呼叫客服
                showCallServiceDialog();
                pageAction = "点击 呼叫客服";
                break;

            case R.id.avatar:// 修改头像
                ClickUtils.pickAvatar();
                pageAction = "点击 修改头像";
                break;

            case R.id.ll_car_info:// 车辆信息

                // Car info needs the supplier code read in initViews, so without it an error toast
                // is shown instead.
                if (EmptyUtils.isNotEmpty(supplierCd)) {
                    ActivityUtils.startActivity(CarInoActivity.class);
                } else {
                    ToastUtils2.showError("供应商code为空");
                }
                pageAction = "点击 车辆信息";
                break;

            case R.id.ll_offline_map:
                // 离线地图
                startActivity(new Intent(getApplicationContext(), OfflineMapActivity.class));
                pageAction = "点击 离线地图";
                break;


            case R.id.ll_default_navi:// 设置默认导航
                showNaviChooserDialog();
                pageAction = "点击 设置默认导航";
                break;

            case R.id.btn_logout_user_center:// 退出登录
                // Logout completes asynchronously through onLogoutSuccess or onLogoutError.
                presenter.logout();
                pageAction = "点击 退出登录";
                break;

            case R.id.switch_order_broadcast:// 抢单状态
                // The switch has already changed on screen, so isChecked gives the new wanted
                // state: checked sends 1, unchecked sends 0. The result arrives in
                // setBroadcastResult.
                int broadcastState;
                boolean checked = orderBroadcastSwitch.isChecked();
                if (checked) {
                    broadcastState = 1;

                    eventParams.put("myevent", "开启播单功能");
                    MobclickAgent.onEvent(this, "driver_set_order_broadcast_on", eventParams);
                    // The tracker is called once per map entry, so one toggle produces one event
                    // for each of the four parameters.
                    for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                        Analytics.getInstance(this).trackEventParam(this,
                                "播单", "点击",
                                entry.getKey(), entry.getValue());
                    }
                } else {
                    broadcastState = 0;
                    eventParams.put("myevent", "关闭播单功能");
                    MobclickAgent.onEvent(this, "driver_set_order_broadcast_off", eventParams);
                    for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                        Analytics.getInstance(this).trackEventParam(this,
                                "播单", "点击",
                                entry.getKey(), entry.getValue());
                    }
                }

                presenter.setOrderBroadcast(broadcastState);
                pageAction = "点击 播单开关";
                break;

            case R.id.user_center_ll_all_orders://全部订单
                ActivityUtils.startActivity(TabOrdersActivity.class);
                pageAction = "点击 全部订单";
                break;

            case R.id.user_center_ll_my_wallet:// 我的钱包
                ActivityUtils.startActivity(MyWalletActivity.class);
                pageAction = "点击 我的钱包";
                break;

            case R.id.layout_check_update:// 检查更新
                presenter.checkUpgrade();
                pageAction = "点击 检查更新";
                break;

            default:
                pageAction = "点击 返回上一页";
                break;
        }
        Analytics.getInstance(this).trackEvent(this,
                "onClick", pageAction);

        MobclickAgent.onEvent(this, pageAction);
    }

    @Override
    public void setBroadcastResult(boolean isSaveSuccess) {
        showLoading(false);

        String pageAction;
        if (!isSaveSuccess) {
            ToastUtils2.showError("设置失败,请重试");
            // On failure the switch is flipped back, because the tap already moved it before the
            // request was sent.
            orderBroadcastSwitch.setChecked(!orderBroadcastSwitch.isChecked());
            pageAction = "播单开关失败";
        } else {
            // On success the switch already shows the saved state, so it is only read here to
            // choose the message.
            if (orderBroadcastSwitch.isChecked()) {
                ToastUtils2.showInfo("设置成功,开启抢单功能");
                pageAction = "开启抢单功能";
            } else {
                ToastUtils2.showInfo("设置成功,抢单功能关闭");
                pageAction = "抢单功能关闭";
            }
        }

        Analytics.getInstance(this).trackEvent(this,
                "http_request", pageAction);
        MobclickAgent.onEvent(this, pageAction);
    }

    @Override
    public void onLogoutError(String msg) {
        showLoading(false);

        ToastUtils2.showError(msg);

        logoutToLogin();

        Analytics.getInstance(this).trackEvent(this,
                "http_request", "退出登录失败: " + msg);

        // 事件数据
        MobclickAgent.reportError(this, "退出登录失败," + msg);
    }

    @Override
    public void onLogoutSuccess() {
        showLoading(false);

        MobclickAgent.onProfileSignOff();

        logoutToLogin();


        Analytics.getInstance(this).trackAction("logout");
        Analytics.getInstance(this).trackEvent(this,
                "http_request", "退出登录成功");

        // 事件日志
        MobclickAgent.onEvent(this, "退出登录成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:// 从相册选择了图片
                    if (data.getData() != null) {
                        presenter.cropImage(data.getData(), 103);
                    }
                    break;
                case 102:// 拍照
                    // The camera result is read from the fixed file "head.jpg" in the external
                    // cache directory rather than from the returned intent.
                    File file = new File(getExternalCacheDir(), "head.jpg");
                    Uri uri = Uri.fromFile(file);
                    presenter.cropImage(uri, 103);
                    break;

                case 103: { // 剪裁图片
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap bitmap = extras.getParcelable("data");

                        // The return value is not kept, so the bitmap shown below is the one taken
                        // from the extras.
                        ImageUtils.compressByQuality(bitmap, 70);

                        //显示图片
                        ivIcon.setImageBitmap(bitmap);
                        presenter.release();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isRapidRepeat())
            return;

        String pageAction = "";
        switch (view.getId()) {
            case R.id.ll_my_qr_code:// 我的二维码
                openWebviewPage(1);
                pageAction = "点击 我的二维码";
                break;

            case R.id.ll_reward:// 奖励活动
                openWebviewPage(2);
                pageAction = "点击 奖励活动";
                break;

            case R.id.ll_jump_environment_btn:
                ActivityUtils.startActivity(EnvironmentSwitchActivity.class);
                break;

            default:
                break;
        }

        // The environment button leaves the label empty, so it produces no tracking event.
        if (!TextUtils.isEmpty(pageAction)) {
            Analytics.getInstance(this).trackEvent(this, "onClick", pageAction);
            MobclickAgent.onEvent(this, pageAction);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492925);
        // Binding must come before initViews, which uses the view fields at once.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, 0);

        initViews();
    }

    @Override
    public void onError(String msg) {
        showLoading(false);
        ToastUtils2.showError(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (EmptyUtils.isNotEmpty(supplierCd)) {
            presenter.fetchDriverInfo();
        }
    }

    @Override
    public void showDriverInfo(GetDriverInfoResBean response) {
        showLoading(false);

        driverInfoBean = response;
        if (response.getData() != null) {
            String name = response.getData().getName();
            String idcard = response.getData().getIdCard();

            SPUtils.getInstance().put("driverInfoName", name, false);
            SPUtils.getInstance().put("driverInfoIdcard", idcard, false);
            // The driver id is committed synchronously, unlike the name and ID-card values above
            // it.
            SPUtils.getInstance().put("driverId", response.getData().getId(), true);
        }

        // tvDriverStatues：审核状态显示
        // Status：1审核通过,2审核拒绝
        if (response.getData() != null && response.getData().getStatus() == 1) {
            tvDriverStatues.setBackgroundResource(2131230974);
            btnNext.setVisibility(View.INVISIBLE);

            showExtraViews();
        } else if (response.getData() != null && response.getData().getStatus() == 2) {
            tvDriverStatues.setBackgroundResource(2131230973);
            btnNext.setVisibility(View.VISIBLE);

            // 获取拒绝理由和驳回次数
            unauditReason = response.getData().getUnauditReason();
            unauditCount = response.getData().getDriverUnauditCount();

        } else if (response.getData() != null && response.getData().getStatus() == 3) {
            btnNext.setVisibility(View.INVISIBLE);
            tvDriverStatues.setBackgroundResource(2131230923);

        }
        // 显示司机姓名
        if (EmptyUtils.isNotEmpty(response.getData()) && EmptyUtils.isNotEmpty(response.getData().getName())) {
            tvName.setText(response.getData().getName());
        }

        // 显示车牌号码
        if (response.getData() != null && EmptyUtils.isNotEmpty(response.getData().getVehicleNo())) {
            // A vehicle number is shown and cached only when its vehicle status is 1; otherwise
            // the label is cleared. An empty number leaves the label as it was.
            if (response.getData().getVehicleStatus() == 1) {
                SPUtils.getInstance().put("vehicleNo", response.getData().getVehicleNo(), true);
                tvCarNo.setText(response.getData().getVehicleNo());
            } else {
                tvCarNo.setText("");
            }
        }

        // 更新抢单开关状态
        if (response != null) {
            if (response.getData() != null) {
                // Replaces the unchecked default from initViews with the server value, where 1
                // means broadcast is allowed.
                orderBroadcastSwitch.setChecked(response.getData().getAllowOrderBroadcast() == 1);
            }
        }

    }

    @Override
    public void showUpgradeInfo(String errmsg, String version, String apkUrl, String lastForceVersion) {
        showLoading(false);

        // 弹窗通知
        showUpdateDialog(errmsg, version, apkUrl, lastForceVersion);

        Analytics.getInstance(this).trackEvent(this,
                "http_request", "检查升级成功");

        MobclickAgent.onEvent(this, "检查升级成功");
    }

}
