// Stand-in for the AMap navigation SDK (remote service): cruise-mode statistics (not reported by the stand-in).
package com.amap.api.navi.model;

public class AimLessModeStat {
}
