package com.qualerel.cardriver.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.location.LocationUtils;

/**
 * 首页广播：收到定位广播时上传司机当前位置；com.ly.dev.notice 重新拉取公告，com.ly.dev.test 只记日志
 */
class LocationReceiver extends BroadcastReceiver {
    final MainActivity activity;

    LocationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (LocationUtils.ACTION_LOCATION.equals(action)) {
            // 经纬度由定位服务和首页定位保存
            String latitude = SPUtils.getInstance().getString("latitude");
            String longitude = SPUtils.getInstance().getString("longitude");
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                activity.mainPresenter.updateOnlineLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
        } else if ("com.ly.dev.notice".equals(action)) {
            activity.mainPresenter.loadNotices();
        } else {
            LogUtils.d("LocationReceiver:" + action);
        }
    }
}
