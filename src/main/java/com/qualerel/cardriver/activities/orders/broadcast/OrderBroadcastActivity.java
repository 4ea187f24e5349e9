/*
 * Shows one broadcast order to the driver. onCreate reads the order from the intent extra
 * "orderBroadcastInfo", listens on the RxBus for a forced close, and calls fillOrderInfo.
 * fillOrderInfo fills the views, speaks a summary, wires the slide-to-grab and close controls, and
 * starts the countdown. The broadcasting flag is shared with the unlock listener and the countdown
 * observer: grabbing or closing clears it, and when the countdown ends the observer re-posts the
 * order only while it is still set. On destroy the activity posts "handleNoticeMsg" or
 * "handleorderBroadcast" on the RxBus, depending on whether the notice message closed it.
 */
package com.qualerel.cardriver.activities.orders.broadcast;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.orders.broadcast.bean.OrderBroadcastInfoBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.widget.CustomSlideToUnlockViewForVie;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import lib.core.track.Analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class OrderBroadcastActivity extends BaseActivity {

    OrderBroadcastInfoBean orderInfo;
    /**
     * True while the order is still on offer; the close button and the unlock listener clear it,
     * and the countdown observer reads it from its end callbacks to decide whether to post the
     * order again.
     */
    volatile boolean broadcasting = true;

    private TextView driverDistanceView;
    private TextView orderDistanceLabel;
    private TextView orderDistanceView;
    private TextView headerView;
    private TextView priceView;
    private LinearLayout bottomLayout;
    /**
     * Handle for the RxBus notice subscription; onDestroy passes it back to RxBus.unsubscribe.
     */
    private Disposable subscription;
    /**
     * Set only by the "closeForNotice" message; onDestroy uses it to choose which message to post.
     */
    private boolean noticeClosed;

    @Override
    protected boolean isPortraitLocked() {
        // Only on API level 26 (Android 8.0) is the portrait lock turned off; every other version
        // defers to the base class.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            return false;
        } else {
            return super.isPortraitLocked();
        }
    }

    private void subscribeNoticeEvents() {
        // Receives every String posted on the bus and delivers it on the main thread, so finish()
        // and the field write run on the UI thread.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) msg -> {
                    // Any other string is ignored; the flag is set before finish() so that
                    // onDestroy posts "handleNoticeMsg" instead of "handleorderBroadcast".
                    if ("closeForNotice".equals(msg)) {
                        LogUtils.d("收到强制结束播单页面消息");
                        noticeClosed = true;
                        finish();
                    }
                });
    }

    private void fillOrderInfo() {
        // Builds the spoken summary alongside the views, in this order: return mark, order type,
        // passengers, income, time, driver distance, start, end.
        StringBuilder speechBuilder = new StringBuilder();
        TextView orderTypeView = this.findViewById(R.id.CBObroadactivityTVordertype);
        TextView pickUpTimeView = this.findViewById(R.id.CBObroadactivityTVtime);
        TextView startCityView = this.findViewById(R.id.CBObroadactivityTVCity);
        TextView startAddressView = this.findViewById(R.id.CBObroadactivityTVAddress);
        TextView endCityView = this.findViewById(R.id.CBObroadactivityTVToCity);
        TextView endAddressView = this.findViewById(R.id.CBObroadactivityTVEnd);
        LinearLayout passengerLayout = this.findViewById(R.id.CBOALLPassenger);
        TextView passengersView = this.findViewById(R.id.CBObroadactivityTVpassenge);
        LinearLayout typeBadgeLayout = this.findViewById(R.id.Bgvcolor);
        ImageView returnIcon = this.findViewById(R.id.return_order_ic);
        ImageView closeButton = this.findViewById(R.id.IB_close);
        CustomSlideToUnlockViewForVie slideView = this.findViewById(R.id.CBObroadactivityViewforVIE);
        TextView settlementPriceView = this.findViewById(R.id.OrderbroadcastLL_bottomMoneyTV);
        TextView settlementLabelView = this.findViewById(R.id.CBOBTVmoney);

        // An isReturn of 1 marks a return trip and prefixes "返程" to the speech; any other value
        // hides the icon.
        if (orderInfo.getIsReturn() == 1) {
            speechBuilder.append("返程");
            returnIcon.setVisibility(View.VISIBLE);
        } else {
            returnIcon.setVisibility(View.GONE);
        }
        // A zero or negative order distance hides both its label and its value, while the
        // driver-to-order distance is shown in either case.
        if (orderInfo.getOrderDistance() <= 0) {
            orderDistanceView.setVisibility(View.GONE);
            orderDistanceLabel.setVisibility(View.GONE);
            driverDistanceView.setText(orderInfo.getDriverToOrderDistance() + "km");
        } else {
            driverDistanceView.setText(orderInfo.getDriverToOrderDistance() + "km");
            orderDistanceView.setText(orderInfo.getOrderDistance() + "km");
        }
        // The settlement price and its label show only when the price is above zero; the same test
        // decides whether each order type adds the income phrase to the speech.
        if (orderInfo.getDriverSettlementPrice() > 0) {
            settlementPriceView.setVisibility(View.VISIBLE);
            settlementLabelView.setVisibility(View.VISIBLE);
            settlementPriceView.setText(orderInfo.getDriverSettlementPrice() + "元");
        } else {
            settlementPriceView.setVisibility(View.GONE);
            settlementLabelView.setVisibility(View.GONE);
        }
        // Order types "1", "2" and "3" each pick a status bar colour, label, badge and speech
        // phrase; any other type leaves these views as the layout set them and adds no type
        // phrase.
        if (orderInfo.getOrderType().equals("1")) {//顺风车
            com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor("#3BC3E8"));
            speechBuilder.append("顺风单,");
            orderTypeView.setText("顺风单");
            typeBadgeLayout.setBackgroundResource(R.drawable.order_broadcast_shunfeng);
            passengersView.setText("人数:" + orderInfo.getPassengers());
            speechBuilder.append("乘客").append(orderInfo.getPassengers());
            if (orderInfo.getDriverSettlementPrice() > 0) {
                speechBuilder.append("收入").append(orderInfo.getDriverSettlementPrice()).append("元,");
            }
        } else if (orderInfo.getOrderType().equals("2")) {//包车
            com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor("#CD7CFF"));
            speechBuilder.append("包车单,");
            orderTypeView.setText("包车单");
            typeBadgeLayout.setBackgroundResource(R.drawable.order_broadcast_baoche);
            // INVISIBLE rather than GONE hides the passenger row while keeping its space in the
            // layout.
            passengerLayout.setVisibility(View.INVISIBLE);
            if (orderInfo.getDriverSettlementPrice() > 0) {
                speechBuilder.append("收入").append(orderInfo.getDriverSettlementPrice()).append("元,");
            }
        } else if (orderInfo.getOrderType().equals("3")) {//拼车
            com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FF7E6D"));
            speechBuilder.append("拼车单,");
            orderTypeView.setText("拼车单");
            typeBadgeLayout.setBackgroundResource(R.drawable.order_broadcast_pinche);
            passengersView.setText("人数:" + orderInfo.getPassengers());
            // Unlike type "1", the passenger count here follows "含" with no "乘客" word before it.
            speechBuilder.append("含").append(orderInfo.getPassengers()).append(",");
            if (orderInfo.getDriverSettlementPrice() > 0) {
                speechBuilder.append("收入").append(orderInfo.getDriverSettlementPrice()).append("元,");
            }
        }

        pickUpTimeView.setText(orderInfo.getOrderTime());
        String startCityStr = orderInfo.getStartCity();
        String startCountyStr = orderInfo.getStartDistrict();
        // With both city and district the city line reads "city·district"; with only one, that one
        // is shown alone; with neither, the street address moves to the city line and the address
        // line is hidden.
        if (TextUtils.isEmpty(startCityStr) || TextUtils.isEmpty(startCountyStr)) {
            // 参数异常 市或县（区）为空
            if (!TextUtils.isEmpty(startCityStr)) {
                startCityView.setText(orderInfo.getStartCity());
                startAddressView.setText(orderInfo.getStartAddress());
            } else if (!TextUtils.isEmpty(startCountyStr)) {
                startCityView.setText(orderInfo.getStartDistrict());
                startAddressView.setText(orderInfo.getStartAddress());
            } else {
                // 市县均为空，badcase
                startCityView.setText(orderInfo.getStartAddress());
                startAddressView.setVisibility(View.GONE);
            }
        } else {
            startCityView.setText(orderInfo.getStartCity() + "·" + orderInfo.getStartDistrict());
            startAddressView.setText(orderInfo.getStartAddress());
        }

        String endCityStr = orderInfo.getEndCity();
        String endCountyStr = orderInfo.getEndDistrict();
        // Same fallback rules as the start location, applied to the end location.
        if (TextUtils.isEmpty(endCityStr) || TextUtils.isEmpty(endCountyStr)) {
            // 参数异常 市或县（区）为空
            if (!TextUtils.isEmpty(endCityStr)) {
                endCityView.setText(orderInfo.getEndCity());
                endAddressView.setText(orderInfo.getEndAddress());
            } else if (!TextUtils.isEmpty(endCountyStr)) {
                endCityView.setText(orderInfo.getEndDistrict());
                endAddressView.setText(orderInfo.getEndAddress());
            } else {
                // 市县均为空，badcase
                endCityView.setText(orderInfo.getEndAddress());
                endAddressView.setVisibility(View.GONE);
            }
        } else {
            endCityView.setText(orderInfo.getEndCity() + "·" + orderInfo.getEndDistrict());
            endAddressView.setText(orderInfo.getEndAddress());
        }

        // The tail reads time + "用车", then the driver distance in "公里", then "从" start "到" end.
        speechBuilder.append(orderInfo.getOrderTime()).append("用车,");
        speechBuilder.append("距离您").append(orderInfo.getDriverToOrderDistance()).append("公里,");
        speechBuilder.append("从");
        // The speech uses city and district joined with no separator only when both are present;
        // if either one is missing it reads the full street address, even when the city line shows
        // the one that is present.
        if (TextUtils.isEmpty(startCityStr) || TextUtils.isEmpty(startCountyStr)) {
            // 参数异常 市或县（区）为空
            speechBuilder.append(orderInfo.getStartAddress());
        } else {
            speechBuilder.append(orderInfo.getStartCity()).append(orderInfo.getStartDistrict());
        }
        speechBuilder.append("到");
        if (TextUtils.isEmpty(endCityStr) || TextUtils.isEmpty(endCountyStr)) {
            // 参数异常 市或县（区）为空
            speechBuilder.append(orderInfo.getEndAddress());
        } else {
            speechBuilder.append(orderInfo.getEndCity()).append(orderInfo.getEndDistrict());
        }
        speak(speechBuilder.toString());

        // 友盟埋点事件参数
        Map<String, String> umengEventParams = new ConcurrentHashMap<>();
        umengEventParams.put("suppliercd", SPUtils.getInstance().getString("supplierCd"));
        umengEventParams.put("driverid", String.valueOf(SPUtils.getInstance().getLong("driverId")));
        umengEventParams.put("usertel", SPUtils.getInstance().getString("userName"));

        // The slide listener receives the same map and adds its own "detail" entry before
        // reporting.
        slideView.setmCallBack(new OrderBroadcastUnlockListener(this, slideView, umengEventParams));

        closeButton.setOnClickListener(view -> {
            // Cleared before finish() so that the countdown observer, whose end callback still
            // runs after the activity is destroyed, does not post the order again.
            broadcasting = false;
            Analytics.getInstance(this).trackEvent(this, "http_request", "司机关闭播单页面");
            umengEventParams.put("myevent", "司机关闭播单");
            MobclickAgent.onEvent(this, "driver_close_order_broadcast", umengEventParams);
            // After the single Umeng event, each map entry goes to Analytics as its own key/value
            // event.
            for (Map.Entry<String, String> entry : umengEventParams.entrySet()) {
                Analytics.getInstance(this).trackEventParam(this, "播单", "点击", entry.getKey(), entry.getValue());
            }
            this.finish();
        });


        // 播单倒计时
        startCountdown(slideView, SPUtils.getInstance().getInt("broadcastDisplaySecondsOnApp", 15));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbactivity_brordcast);

        // Without the extra the activity finishes at once and returns, before the bus subscription
        // and the view fields are set.
        orderInfo = getIntent().getParcelableExtra("orderBroadcastInfo");
        if (orderInfo == null) {
            finish();
            return;
        }
        subscribeNoticeEvents();

        // These fields must be found before fillOrderInfo, which writes to them.
        driverDistanceView = findViewById(R.id.OrderbroadcastLL_bigMakeLineDestinDistanceTV);
        orderDistanceView = findViewById(R.id.OrderbroadcastLL_singlemakeLineDestinDistanceTV);
        orderDistanceLabel = findViewById(R.id.OrderbroadcastLL_singlemakeLineDestinDistanceLabelTV);
        headerView = findViewById(R.id.OrderbroadcastLL_headIV);
        priceView = findViewById(R.id.OrderbroadcastLL_bottomMoneyIV);
        bottomLayout = findViewById(R.id.OrderbroadcastLL_bottomIV);

        fillOrderInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unsubscribe(subscription);
        // Runs on every destroy, whatever closed the page.
        AppInitUtils.getInstance(getApplicationContext()).release();
        // 播单结束后，调用handleorderBroadcast
        if (noticeClosed) {
            RxBus.getInstance().post("handleNoticeMsg");
        } else {
            RxBus.getInstance().post("handleorderBroadcast");
        }
    }

    private void startCountdown(CustomSlideToUnlockViewForVie slideView, int totalSeconds) {
        // The first tick comes after one second and the stream takes totalSeconds + 1 ticks, with
        // tick i mapped to totalSeconds − i; with 15 seconds it emits 15, 14, … 0 at seconds 1 to
        // 16 and then completes.
        Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .take((long) (totalSeconds + 1))
                .map(i -> (long) totalSeconds - i)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) counter -> {
                    // Shows the full time before the first tick, so the first emitted value (also
                    // totalSeconds) repeats the same hint.
                    slideView.setMyHint("滑动抢单 " + totalSeconds + "s");
                })
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderBroadcastCountdownObserver(this, slideView));
    }

}
