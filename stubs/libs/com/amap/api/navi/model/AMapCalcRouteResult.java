// Stand-in for the AMap navigation SDK (remote service): outcome of a route calculation (the app reads nothing from it).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
