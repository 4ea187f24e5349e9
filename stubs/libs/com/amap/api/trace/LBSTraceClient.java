// Stand-in for the AMap trace SDK (remote service): the trace-correction client; the app only keeps one.
package com.amap.api.trace;

import android.content.Context;

public class LBSTraceClient {
    private static LBSTraceClient instance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }
}
