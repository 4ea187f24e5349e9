// Stand-in for the AMap navigation SDK (remote service): cruise-mode congestion (not reported by the stand-in).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
