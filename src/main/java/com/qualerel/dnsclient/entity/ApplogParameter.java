/*
 * Defines two request specs for the applog endpoint, each supplying a service name, an action path
 * and a cache option through the RequestSpec accessors.
 */
package com.qualerel.dnsclient.entity;

import app.net.request.spec.RequestSpec;

public enum ApplogParameter implements RequestSpec {
    /**
     * Both constants share the same action and cache value 16 and differ only in service name.
     */
    HEARTBEAT("heartbeat", "tcmobileapm/applog", 16),
    TRANS("trans", "tcmobileapm/applog", 16);

    final String mServiceName;
    final String mAction;
    final int mCache;

    ApplogParameter(String mServiceName, String mAction, int mCache) {
        this.mServiceName = mServiceName;
        this.mAction = mAction;
        this.mCache = mCache;
    }

    @Override
    public String action() {
        return mAction;
    }

    @Override
    public int cacheOptions() {
        return mCache;
    }

    @Override
    public String serviceName() {
        return mServiceName;
    }
}
