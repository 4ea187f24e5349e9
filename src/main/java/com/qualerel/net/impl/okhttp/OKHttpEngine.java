/*
 * Owns one OkHttpClient set up with a 5000 ms connect timeout, a 40000 ms read timeout and retry
 * on connection failure, and runs calls on it synchronously.
 */
package com.qualerel.net.impl.okhttp;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 
 * Function: OKHttpEngine
 *
 */
public class OKHttpEngine {
    private OkHttpClient mOkHttpClient;

    private static final int CONNECT_TIME_OUT = 5 * 1000;

    private static final int READ_TIME_OUT = 40 * 1000;

    /**
     * Package-private, so only code in this package, such as OKHttpBaseTask, creates engines.
     */
    OKHttpEngine() {
        mOkHttpClient = new OkHttpClient();

        mOkHttpClient.setConnectTimeout(CONNECT_TIME_OUT,
            TimeUnit.MILLISECONDS);
        mOkHttpClient.setReadTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
        mOkHttpClient.setRetryOnConnectionFailure(true);

    }

    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Executes a call built elsewhere, which runs on whichever client created it rather than
     * necessarily this engine's client.
     */
    public Response request(Call call) throws IOException {
        return call.execute();
    }

    public Response request(Request request) throws IOException {
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

}
