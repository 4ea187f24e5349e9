/*
 * Describes two crash-report request specs that share one handler path and cache option 16 and
 * differ only in service name; the RequestSpec getters return the constructor arguments unchanged.
 */
package com.qualerel.android.module.crash.entity.webservice;

import app.net.request.spec.RequestSpec;

public enum CrashCollectionParameter implements RequestSpec {

    SAVE_CLIENT_CRASH_INFO("saveclientcrashinfo", "clienttracelog/General/NoticeHandler.ashx", 16),
    SAVE_CLIENT_CRASH_INFO_MULTI("saveclientcrashinfomulti", "clienttracelog/General/NoticeHandler.ashx", 16);

    final int mCache;
    final String mServiceName;
    final String mAction;

    /**
     * Arguments come in the order service name, action, cache, which differs from the field
     * declaration order above.
     */
    CrashCollectionParameter(String serviceName, String action, int cache) {
        mServiceName = serviceName;
        mAction = action;
        mCache = cache;
    }

    @Override
    public int cacheOptions() {
        return mCache;
    }

    @Override
    public String action() {
        return mAction;
    }

    @Override
    public String serviceName() {
        return mServiceName;
    }
}
