/*
 * Handles a finished slide on the broadcast page. It resets the slider and clears the activity's
 * broadcasting flag, so the countdown's end does not post the order again. It then posts
 * "vieOrderNo:" plus the order number on the RxBus to request the order. Next it reports the grab
 * to Umeng and Analytics using the map shared with the close handler, and finishes the activity.
 */
package com.qualerel.cardriver.activities.orders.broadcast;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.widget.CustomSlideToUnlockViewForVie;
import com.umeng.analytics.MobclickAgent;

import lib.core.track.Analytics;

import java.util.Map;

class OrderBroadcastUnlockListener implements CustomSlideToUnlockViewForVie.SlideUnlockListener {
    final OrderBroadcastActivity activity;

    OrderBroadcastUnlockListener(OrderBroadcastActivity activity, CustomSlideToUnlockViewForVie slideView, Map<String, String> umengEventParams) {
        this.activity = activity;
        this.slideView = slideView;
        this.umengEventParams = umengEventParams;
    }

    final CustomSlideToUnlockViewForVie slideView;
    final Map<String, String> umengEventParams;

    @Override
    public void onUnlock() {
        slideView.reset();
        // Must be cleared before finish(), because the countdown observer's end callback still
        // runs after destroy and reads it.
        activity.broadcasting = false;
        RxBus.getInstance().post("vieOrderNo:" + activity.orderInfo.getOrderNo());
        Analytics.getInstance(activity).trackEvent(activity, "http_request", "司机抢单了");
        umengEventParams.put("myevent", "司机点击抢单");
        // The detail value is semicolon-separated: the "broa" tag, order number, current
        // date-time, user name, driver id and device model.
        umengEventParams.put("detail", "broa;" + activity.orderInfo.getOrderNo() + ";" + ClickUtils.currentDateTime() + ";" + SPUtils.getInstance().getString("userName") + ";" + SPUtils.getInstance().getLong("driverId") + ";" + android.os.Build.MODEL);
        MobclickAgent.onEvent(activity, "driver_click_order_broadcast", umengEventParams);
        // Each entry, including the shared supplier, driver and phone keys, is sent to Analytics
        // as a separate event.
        for (Map.Entry<String, String> entry : umengEventParams.entrySet()) {
            Analytics.getInstance(activity).trackEventParam(activity, "播单", "点击", entry.getKey(), entry.getValue());
        }
        activity.finish();
    }

    @Override
    public void onProgress(int progress) {
    }


}
