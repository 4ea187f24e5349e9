// Stand-in for the AMap navigation SDK (remote service): lanes at the next junction (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapLaneInfo {
    public int laneCount;
    public int[] backgroundLane = new int[0];
    public int[] frontLane = new int[0];
}
