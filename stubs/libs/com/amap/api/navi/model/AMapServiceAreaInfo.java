// Stand-in for the AMap navigation SDK (remote service): a service area ahead (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
