package com.qualerel.cardriver.receivers.netchange;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.net.util.NetworkUtils2;

/**
 * 描述: 当前连接的网络类型
 */
public class NetworkUtils {

    public enum NetworkState {
        WIFI,
        MOBILE,
        NONE
    }

    public static NetworkState getNetworkState(Context context) {
        NetworkInfo info = NetworkUtils2.getNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
    }
}
