/*
 * Foreground service that asks the AMap client for one fix at a time: on each start command, on a
 * bound start() call, and on each LOCATION_CLOCK broadcast, which also schedules the next clock.
 * Each good fix is saved to preferences, stored as a track point while an order number is set, and
 * followed by the location broadcast. onCreate builds the client and registers the clock receiver;
 * onDestroy unregisters it and frees the client.
 */
package com.qualerel.cardriver.location.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.ILocationServiceAIDL;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.LocationBean;
import com.qualerel.cardriver.location.LocationUtils;

/**
 * 前台定位服务：每次 LOCATION_CLOCK 闹钟（15 秒）定位一次，保存经纬度，行程中记录轨迹点，
 * 并发送定位广播由首页上传司机位置
 */
public class LocationService extends Service implements AMapLocationListener {

    private static final String ACTION_CLOCK = "LOCATION_CLOCK";
    private static final long CLOCK_INTERVAL = 15 * 1000;
    private static final String CHANNEL_ID = "location_service";
    private static final int NOTIFICATION_ID = 1001;

    private AMapLocationClient locationClient;

    private final BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts one fix, then schedules the next alarm, so the chain goes on only while this
            // receiver is registered.
            startLocation();
            // 6.0 以上首页设的是一次性闹钟，每次到时再定下一次
            setNextClock();
        }
    };

    private final ILocationServiceAIDL.Stub binder = new ILocationServiceAIDL.Stub() {
        @Override
        public void start() {
            startLocation();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix per startLocation call, the clock supplying the repetition; no address is
        // requested.
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        // Registered for the whole service life; an alarm firing after onDestroy reaches no
        // receiver and the chain stops.
        registerReceiver(clockReceiver, new IntentFilter(ACTION_CLOCK));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocation();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late alarm from calling startLocation on a destroyed client.
        unregisterReceiver(clockReceiver);
        locationClient.onDestroy();
        stopForeground(true);
        super.onDestroy();
    }

    private void startLocation() {
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or a non-zero error code is logged and dropped: nothing is saved or
        // broadcast.
        if (location == null || location.getErrorCode() != 0) {
            LogUtils.e("定位服务定位失败：" + (location == null ? "" : location.getErrorInfo()));
            return;
        }
        // Coordinates are stored as strings; true makes SPUtils commit synchronously.
        SPUtils.getInstance().put("latitude", "" + location.getLatitude(), true);
        SPUtils.getInstance().put("longitude", "" + location.getLongitude(), true);
        // 行程中（guijiOrderNo 不为 "0"）记录轨迹点
        String orderNo = SPUtils.getInstance().getString("guijiOrderNo", "0");
        // Without an open database session the track point is skipped, but the fix is still saved
        // and broadcast.
        if (!"0".equals(orderNo) && DbSessionManager.getSession() != null) {
            LocationBean bean = new LocationBean();
            bean.setLongitude(location.getLongitude());
            bean.setLatitude(location.getLatitude());
            bean.setNowTime(location.getTime());
            bean.setSpeed(location.getSpeed());
            bean.setBearing(location.getBearing());
            bean.setAccuracy(location.getAccuracy());
            bean.setAltitude(location.getAltitude());
            bean.setAddress(location.getAddress());
            bean.setOrderNo(orderNo);
            DbSessionManager.getSession().getLocationBeanDao().insert(bean);
        }
        sendBroadcast(LocationUtils.getLocationIntent());
    }

    private void setNextClock() {
        // The same action and request code 0 match the same PendingIntent each time, so the new
        // alarm replaces any pending one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_CLOCK), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long triggerAt = SystemClock.elapsedRealtime() + CLOCK_INTERVAL;
        // setExactAndAllowWhileIdle, available from API 23, can fire during Doze; older versions
        // use setExact with the same elapsed-realtime wakeup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
    }

    private android.app.Notification buildNotification() {
        // Channels exist only from API 26; older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("定位服务")
                .setContentText("正在为您上报位置")
                .setOngoing(true)
                .build();
    }
}
