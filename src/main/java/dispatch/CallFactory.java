/*
 * Creates CallTasks that share one dispatcher, one HttpTask, one metrics listener and an optional
 * cache handler. When the listener or cache handler is null, CallTask falls back to
 * MetricsHub.getInstance() and CacheHandler.getDefault().
 */
package dispatch;

import cache.CacheHandler;

import app.net.metrics.MetricsHub;

import com.qualerel.net.HttpTask;

import net.rentarex.NetRequest;

/**
 * Http请求 创建工厂
 */
public class CallFactory {
    private final Dispatcher dispatcher;
    private final HttpTask httpTask;
    private MetricsHub callbackRegistry;
    private CacheHandler cacheHandler;

    /**
     * @param config 请求分发器,用于分配线程池执行不同类型请求
     * @param client 请求连接
     * @param listener      网络数据监听器
     */
    public CallFactory(Dispatcher config, HttpTask client,
                       MetricsHub listener) {
        dispatcher = config;
        httpTask = client;
        callbackRegistry = listener;
    }

    /**
     * Applies only to calls created after it is set.
     */
    public void setCacheHandler(CacheHandler cacheRequest) {
        cacheHandler = cacheRequest;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public HttpTask getHttpTask() {
        return httpTask;
    }

    /**
     * Passes the value to Dispatcher.cancel, which compares it with each call's group key (the
     * request id), not with the host tag.
     */
    public void cancel(String tag) {
        getDispatcher().cancel(tag);
    }

    public CallTask newCall(NetRequest rd) {
        return new CallTask(this, rd, callbackRegistry, cacheHandler);
    }
}
