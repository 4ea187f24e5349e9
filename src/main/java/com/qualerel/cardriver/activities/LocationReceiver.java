/*
 * Only onReceive is called from outside, and it reaches queryTrace solely for the location action
 * with a stored order. The two lastTraced fields are the only state kept between broadcasts and
 * live as long as this receiver object, so a new receiver starts its first batch without a joining
 * point.
 */
package com.qualerel.cardriver.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.LocationBean;
import com.qualerel.cardriver.db.beans.LocationBeanDao;
import com.qualerel.cardriver.location.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广播：收到定位广播时上传司机当前位置，行程中把新轨迹点交给纠偏算里程；com.ly.dev.notice 重新拉取公告，com.ly.dev.test 只记日志
 */
class LocationReceiver extends BroadcastReceiver {
    final MainActivity activity;
    // 上次交给纠偏的最后一点及其订单：下一批从它接上，每段只算一次
    private TraceLocation lastTraced;
    private String lastTracedOrderNo;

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
            // The "0" default stands for no stored order, so a missing key skips trace correction.
            String orderNo = SPUtils.getInstance().getString("guijiOrderNo", "0");
            if (!"0".equals(orderNo)) {
                queryTrace(orderNo);
            }
        } else if ("com.ly.dev.notice".equals(action)) {
            activity.mainPresenter.loadNotices();
        } else {
            LogUtils.d("LocationReceiver:" + action);
        }
    }

    /**
     * 定位服务为该订单记下的轨迹点交给纠偏，里程由 MainActivity.onFinished 累加（并清空已记的点）
     */
    private void queryTrace(String orderNo) {
        List<LocationBean> beans = DbSessionManager.getSession().getLocationBeanDao().queryBuilder()
                .where(LocationBeanDao.Properties.OrderNo.eq(orderNo)).list();
        if (beans.isEmpty()) {
            return;
        }
        List<TraceLocation> points = new ArrayList<>();
        // The joining point is reused only for the same order; after an order change the batch
        // starts fresh.
        if (lastTraced != null && orderNo.equals(lastTracedOrderNo)) {
            points.add(lastTraced);
        }
        for (LocationBean bean : beans) {
            points.add(new TraceLocation(bean.getLatitude(), bean.getLongitude(), bean.getSpeed(), bean.getBearing(), bean.getNowTime()));
        }
        // Example: one bean and no joining point give size 1 and wait, while one bean plus the
        // joining point of the same order give size 2 and are sent.
        if (points.size() < 2) {
            // 只有一点无从纠偏：它留在库里，随下一点一起算
            return;
        }
        // Remembered before the request is made, so the next batch joins at this point whatever
        // the result.
        lastTraced = points.get(points.size() - 1);
        lastTracedOrderNo = orderNo;
        // The activity is passed as the listener, so the corrected result comes back through its
        // callbacks.
        activity.pushManager.queryProcessedTrace(1, points, LBSTraceClient.TYPE_AMAP, activity);
    }
}
