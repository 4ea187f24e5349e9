/*
 * Mirrors connectivity into MainActivity.isFirstResume: a connection sets it true and a disconnect
 * sets it false. The flag always reflects the latest network event received.
 */
package com.qualerel.cardriver.activities;

import com.qualerel.cardriver.receivers.netchange.NetChangeListener;
import com.qualerel.cardriver.receivers.netchange.NetworkUtils;

class NetworkChangeListener implements NetChangeListener {
    final MainActivity activity;

    NetworkChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkState netState) {
        activity.isFirstResume = true;
    }

    @Override
    public void onDisconnected() {
        activity.isFirstResume = false;
    }
}
