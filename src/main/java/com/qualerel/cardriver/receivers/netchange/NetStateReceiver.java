/*
 * Receives connectivity broadcasts, records whether the device is online and, when it is, its
 * network state, then informs each registered listener. The flag, the state, the receiver and the
 * listener list are all static, so one receiver registered on the application context serves every
 * caller. isConnected returns the last recorded result, which is false until the first broadcast
 * arrives.
 */
package com.qualerel.cardriver.receivers.netchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.net.util.NetworkUtils2;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * 描述: 网络变化广播接收器
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static BroadcastReceiver receiver;
    private static boolean connected;
    private static NetworkUtils.NetworkState networkState;
    /**
     * Listeners stay referenced until removeListener is called; adding the same listener twice
     * makes it notified twice.
     */
    private static ArrayList<NetChangeListener> listeners = new ArrayList<NetChangeListener>();

    /**
     * 注册广播
     */
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cardriver.api.netstatus.CONNECTIVITY_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering on the application context ties the receiver to the process rather than to
        // the calling screen.
        context.getApplicationContext().registerReceiver(getReceiver(), intentFilter);
    }

    private static BroadcastReceiver getReceiver() {
        if (receiver == null) {
            synchronized (NetStateReceiver.class) {
                if (receiver == null) {
                    receiver = new NetStateReceiver();
                }
            }
        }
        return receiver;
    }

    /**
     * 通知监听者网络状态改变
     */
    private void notifyListeners() {
        if (listeners.isEmpty()) return;
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        ArrayList<NetChangeListener> snapshot = new ArrayList<NetChangeListener>(listeners);
        for (int i = 0, len = snapshot.size(); i < len; i++) {
            NetChangeListener listener = snapshot.get(i);
            if (listener == null) continue;
            if (isConnected()) {
                listener.onConnected(networkState);
            } else {
                listener.onDisconnected();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Storing the delivered instance makes it the one unregister later removes.
        receiver = this;
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION) || intent.getAction().equalsIgnoreCase("com.cardriver.api.netstatus.CONNECTIVITY_CHANGE")) {
            if (!NetworkUtils2.isNetworkConnected(context)) {
                LogUtils.e("<--- network disconnected --->");
                connected = false;
            } else {
                LogUtils.e("<--- network connected --->");
                connected = true;
                // networkState is refreshed only on connect, so after a disconnect it still holds
                // the last connected state.
                networkState = NetworkUtils.getNetworkState(context);
            }
            notifyListeners();
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void addListener(NetChangeListener listener) {
        if (listeners == null)
            listeners = new ArrayList<NetChangeListener>();
        listeners.add(listener);
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            try {
                // Exceptions, such as unregistering a receiver that was never registered, are
                // swallowed; receiver is not cleared, so a later register reuses the same
                // instance.
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }

    public static void removeListener(NetChangeListener listener) {
        if (listeners != null && listeners.contains(listener))
            listeners.remove(listener);
    }
}
