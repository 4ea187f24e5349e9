// Stand-in for the AMap navigation SDK (remote service): a traffic facility on the route (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
