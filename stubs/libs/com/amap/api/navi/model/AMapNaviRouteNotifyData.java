// Stand-in for the AMap navigation SDK (remote service): a route event notice (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
