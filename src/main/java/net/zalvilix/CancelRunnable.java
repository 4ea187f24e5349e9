/*
 * Runnable posted to the callback's handler that tells its listener the request was cancelled,
 * passing an empty CancelInfo.
 */
package net.zalvilix;

import com.qualerel.netframe.entity.CancelInfo;

class CancelRunnable implements Runnable {

    final RequestCallback callback;

    CancelRunnable(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onCancel(new CancelInfo());
    }
}
