/*
 * Runs one NetRequest through build, interceptor, cache and network steps, and reports to a
 * ResponseHandler and a metrics listener. enqueue wraps the task in an AsyncCallRunnable for the
 * Dispatcher. On a pool thread, execute builds the request, tries the cache, falls back to the
 * network and runs the interceptor on the response, then parses the response and stores it in the
 * cache. Cancellation is a flag checked before and after that work, not an interrupt.
 */
package dispatch;

import cache.CacheHandler;

import app.net.error.SimpleHttpException;
import app.net.metrics.MetricsHub;
import app.net.metrics.RequestMetrics;
import app.net.request.Interceptor;
import app.net.request.signing.NoopInterceptor;
import app.net.util.NetworkUtils2;

import client.GatewayClient;

import com.qualerel.net.HttpTask;
import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

import java.net.MalformedURLException;
import java.net.URL;

import net.rentarex.NetRequest;

/**
 * 网络请求触发器
 */
public class CallTask {
    private final CallFactory factory;
    private final RequestMetrics metrics;
    private final CacheHandler cacheHandler;
    private final NetRequest callData;
    private Interceptor rules;
    private String host;
    private boolean canceled;
    // 请求状态监听
    private final MetricsHub listener;

    CallTask(CallFactory factory, NetRequest netRequest, MetricsHub requestCallback, CacheHandler cacheRequest) {
        this.factory = factory;
        this.callData = netRequest;
        // getService() must be non-null here; the retry interceptor, listener and cache handler
        // each fall back to a shared default when null.
        Interceptor retryPolicy = netRequest.getService().getRetryPolicy();
        metrics = new RequestMetrics(netRequest);
        listener = firstNonNull(requestCallback, MetricsHub.getInstance());
        cacheHandler = firstNonNull(cacheRequest, CacheHandler.getDefault());
        rules = firstNonNull(retryPolicy, NoopInterceptor.getInstance());
        // The host becomes the tag the dispatcher uses for its per-host limit.
        host = extractHost(netRequest.getService().getUrl());
    }

    private static <T> T firstNonNull(T t1, T t2) {
        return t1 == null ? t2 : t1;
    }

    /**
     * A malformed URL yields the empty host "", so all such calls share one per-host count.
     */
    private String extractHost(String link) {
        String host = "";
        try {
            host = new URL(link).getHost();
        } catch (MalformedURLException unused) {
        }
        return host;
    }

    /**
     * 为执行线程命名
     */
    public class AsyncCallRunnable implements Runnable {
        /**
         * 回调接口
         */
        private final ResponseHandler callback;
        private final String threadName;

        AsyncCallRunnable(ResponseHandler handler) {
            callback = handler;
            // The service URL is appended to the worker thread's name while this runs.
            threadName = getRequestData().getService().getUrl();
        }

        public void cancel() {
            CallTask.this.cancel();
        }

        void execute() {
            RealResponse response;
            RealRequest request = null;
            // request is still null here, so the callback receives a null request.
            if (isCanceled()) {
                this.onCanceled(request, "Canceled before!");
                return;
            }
            try {
                request = buildRequest();
                // 统一异常拦截处理
                response = executeWithCache(request);
            } catch (HttpException e) {
                // A failure that happens after cancel is reported as a cancel instead.
                if (isCanceled()) {
                    this.onCanceled(request, "Canceled after!");
                    return;
                }
                this.onFailure(request, e);
                return;
            }
            if (isCanceled()) {
                this.onCanceled(request, "Canceled after!");
                return;
            }
            // Parsing can throw. That becomes a failure, and onFailure then performs the finish
            // steps, because onSuccess throws before reaching its own.
            try {
                this.onSuccess(request, response);
            } catch (HttpException e2) {
                this.onFailure(request, e2);
            }
        }

        public String getTag() {
            return CallTask.this.getTag();
        }

        public boolean isCanceled() {
            return CallTask.this.isCanceled();
        }

        public String getGroupKey() {
            return CallTask.this.getGroupKey();
        }

        @Override
        public void run() {
            // The name is restored in finally because pool threads are reused.
            String name = Thread.currentThread().getName();
            Thread.currentThread().setName(name + " " + threadName);
            try {
                execute();
            } finally {
                Thread.currentThread().setName(name);
            }
        }

        private void onCanceled(RealRequest request, String reason) {
            // A cancel uses error code -4 and is recorded through recordFailure, while real errors
            // go through recordError.
            HttpException error = new HttpException(-4, reason);
            this.callback.onError(request, error);
            CallTask.this.metrics.recordFailure(error);
            CallTask.this.notifyFinish();
            // Releasing the running slot lets the dispatcher start queued calls; finished throws
            // AssertionError if this runnable is not in its running queue.
            CallTask.this.getDispatcher().finished(this);
        }

        private void onFailure(RealRequest request, HttpException error) {
            this.callback.onError(request, error);
            CallTask.this.metrics.recordError(error);
            CallTask.this.notifyFinish();
            CallTask.this.getDispatcher().finished(this);
        }

        private void onSuccess(RealRequest request, RealResponse response) throws HttpException {
            ResponseHandler.ResponseParser data = callback.parseResponse(response);
            CallTask.this.metrics.recordResult(data);
            // A response that came from the cache is not stored again.
            if (!response.getCacheFlag()) {
                CallTask.this.cacheResponse(request, response, data);
            }
            CallTask.this.notifyFinish();
            CallTask.this.getDispatcher().finished(this);
        }
    }

    /**
     * Example: a cached response whose onResponse check throws is dropped and fetched once from
     * the network. The fresh response goes through finishResponse again, and an error there is
     * thrown to the caller. An error on a response that came from the network is thrown at once.
     */
    private RealResponse executeWithCache(RealRequest realRequest) throws HttpException {
        prepareRequest(realRequest);
        notifyStart();
        RealResponse mp = loadFromCache(realRequest);
        if (mp == null) {
            mp = fetchFromNetwork(realRequest);
        }
        // Read before finishResponse so the retry decision depends on where the response came
        // from.
        boolean useCache = mp.getCacheFlag();
        try {
            finishResponse(mp);
            return mp;
        } catch (HttpException e) {
            if (useCache) {
                mp = fetchFromNetwork(realRequest);
                finishResponse(mp);
                return mp;
            }
            throw e;
        }
    }

    private void checkNetwork() throws SimpleHttpException {
        if (!NetworkUtils2.isNetworkConnected(GatewayClient.getApplicationContext())) {
            // Code -50 when the device has no connection; no request is sent.
            throw new SimpleHttpException(-50, "Check your network !");
        }
    }

    /**
     * Only sets the flag; a running network call is not stopped, and execute checks the flag at
     * its next checkpoint.
     */
    public boolean cancel() {
        canceled = true;
        return true;
    }

    void notifyFinish() {
        listener.onEnd(metrics);
    }

    void notifyNetworkStart() {
        listener.onNetworkStart(metrics);
    }

    void notifyStart() {
        listener.onStart(metrics);
    }

    public String getTag() {
        return host == null ? "" : host;
    }

    HttpTask getHttpTask() {
        return factory.getHttpTask();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getGroupKey() {
        return callData.getRequestId();
    }

    NetRequest getRequestData() {
        return callData;
    }

    Dispatcher getDispatcher() {
        return factory.getDispatcher();
    }

    /**
     * A cache hit is flagged so that later steps can tell it from a network response.
     */
    RealResponse loadFromCache(RealRequest p) {
        RealResponse response = cacheHandler.loadCached(getRequestData(), p);
        if (response != null) {
            response.setCacheFlag();
        }
        return response;
    }

    /**
     * The connectivity check and onNetworkStart happen only on this path. The round-trip time in
     * ms is written to "time-rtt" in finally, so it is recorded even when the call throws; for
     * example, start 1000 and stop 1250 give 250.
     */
    RealResponse fetchFromNetwork(RealRequest request) throws HttpException {
        checkNetwork();
        notifyNetworkStart();
        long start = -1L;
        try {
            start = System.currentTimeMillis();
            return getHttpTask().executed(request);
        } finally {
            long end = start;
            long stop = System.currentTimeMillis();
            start = end == -1 ? stop - start : stop - end;
            metrics.put("time-rtt", Long.valueOf(start));
        }
    }


    public void enqueue(ResponseHandler callback) {
        this.getDispatcher().enqueue(new AsyncCallRunnable(callback));
    }

    /**
     * 构造请求
     */
    RealRequest buildRequest() throws HttpException {
        // Times NetRequest.build and stores the milliseconds under "time-build".
        long elapsed = System.currentTimeMillis();
        RealRequest request = callData.build();
        elapsed = System.currentTimeMillis() - elapsed;
        metrics.put("time-build", Long.valueOf(elapsed));
        return request;
    }

    /**
     * 执行集合拦截器
     */
    void prepareRequest(RealRequest request) throws HttpException {
        // Recorded before the interceptor runs, so metrics hold the request even if onRequest
        // throws.
        metrics.recordRequest(request);
        rules.onRequest(request);
    }

    void finishResponse(RealResponse response) throws HttpException {
        // The interceptor runs first, so a response it rejects is not recorded.
        rules.onResponse(response);
        metrics.recordResponse(response);
    }

    void cacheResponse(RealRequest realRequest, RealResponse data, ResponseHandler.ResponseParser parseData) {
        cacheHandler.store(getRequestData(), realRequest, data, parseData);
    }
}
