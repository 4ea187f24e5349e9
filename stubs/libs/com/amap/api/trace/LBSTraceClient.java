// Stand-in for the AMap trace SDK (remote service): the trace-correction client. No correction is
// made here: the trail is taken as driven and its length measured along the given points.
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;

    private static LBSTraceClient instance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    /** Calls onFinished with the distance (m) along the points, or onRequestFailed with fewer than two. */
    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int type, TraceListener listener) {
        if (locations == null || locations.size() < 2) {
            listener.onRequestFailed(lineId, "轨迹点不足");
            return;
        }
        // onTraceProcessing is never called, and onFinished runs on the caller's thread before
        // this method returns. The waiting time is always 0, whereas the SDK answers
        // asynchronously.
        List<LatLng> points = new ArrayList<>();
        float distance = 0;
        for (TraceLocation l : locations) {
            LatLng p = new LatLng(l.getLatitude(), l.getLongitude());
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), p);
            }
            points.add(p);
        }
        listener.onFinished(lineId, points, Math.round(distance), 0);
    }
}
