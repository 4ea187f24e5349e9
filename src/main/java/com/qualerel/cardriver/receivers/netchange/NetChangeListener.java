/*
 * Callbacks for connectivity changes, passing the network state when connected.
 */
package com.qualerel.cardriver.receivers.netchange;

/**
 * 描述: 网络监听
 */
public interface NetChangeListener {
    void onConnected(NetworkUtils.NetworkState networkType);

    void onDisconnected();
}
