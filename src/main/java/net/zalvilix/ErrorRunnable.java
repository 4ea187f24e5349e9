/*
 * Runnable posted by RequestCallback.onFailure that hands the listener an ErrorInfo wrapping the
 * exception and a RequestInfo built from the callback's request, on the handler's thread.
 */
package net.zalvilix;

import com.qualerel.net.exception.HttpException;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.RequestInfo;

class ErrorRunnable implements Runnable {

    final RequestCallback callback;
    final HttpException error;

    ErrorRunnable(RequestCallback callback, HttpException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.listener.onError(new ErrorInfo(error), new RequestInfo(callback.request));
    }
}
