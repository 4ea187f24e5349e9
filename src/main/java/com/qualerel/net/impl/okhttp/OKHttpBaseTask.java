/*
 * Adapts a per-task OkHttp engine to the generic BaseHttpTask contract. Timeout, hostname-verifier
 * and SSL settings are forwarded to that engine's single client, and get runs a request
 * synchronously, then decompresses a gzip body. Each task instance creates its own engine and
 * client, so a setting changed here only affects requests made through this task. OKHttpTask adds
 * the request and response converters on top.
 */
package com.qualerel.net.impl.okhttp;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.http.RealResponseBody;
import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import com.qualerel.net.impl.BaseHttpTask;

import okio.GzipSource;
import okio.Okio;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * 
 * Function: OKHttpTask基类
 *
 */
public abstract class OKHttpBaseTask extends
    BaseHttpTask<Request, Response, Headers, Headers> {

    /**
     * Created with the task; every client getter and setter below reads or changes this engine's
     * client.
     */
    private final OKHttpEngine mHttpEngine = new OKHttpEngine();

    @Override
    public HostnameVerifier getDefaultHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    @Override
    public SSLSocketFactory getDefaultSSLSocketFactory() {
        return null;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return mHttpEngine.okHttpClient().getHostnameVerifier();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return mHttpEngine.okHttpClient().getSslSocketFactory();
    }

    @Override
    public void setConnectTimeout(long timeout, TimeUnit unit) {
        mHttpEngine.okHttpClient().setConnectTimeout(timeout, unit);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        mHttpEngine.okHttpClient().setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public void setReadTimeout(long timeout, TimeUnit unit) {
        mHttpEngine.okHttpClient().setReadTimeout(timeout, unit);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        mHttpEngine.okHttpClient().setSslSocketFactory(sslSocketFactory);
    }

    /**
     * Returns the response unchanged when it has no body or its Content-Encoding is not gzip
     * (compared case-insensitively). Otherwise the body's stream is wrapped in a GzipSource, so
     * decompression happens as the new body is read.
     */
    static Response unzip(final Response response) throws IOException {
        if (response.body() == null) {
            return response; // `response.body()` is null.
        }
        if (!"gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            return response; // The received response is not gzipped.
        }
        GzipSource responseBody = new GzipSource(response.body().source());
        // Both headers are removed because the rebuilt body yields decompressed bytes, so the old
        // encoding and length would no longer describe it.
        Headers strippedHeaders = response.headers().newBuilder()
                .removeAll("Content-Encoding").removeAll("Content-Length")
                .build();
        return response.newBuilder().headers(strippedHeaders)
                .body(new RealResponseBody(strippedHeaders,
                        Okio.buffer(responseBody)))
                .build();
    }

    @Override
    protected Response get(Request request) throws IOException {
        // Blocks until the call completes; an IOException from the network or from unzip
        // propagates to the caller.
        return unzip(mHttpEngine.request(request));
    }

}
