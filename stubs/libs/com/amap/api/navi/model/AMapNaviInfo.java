// Stand-in for the AMap navigation SDK (remote service): older-style guidance info (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
