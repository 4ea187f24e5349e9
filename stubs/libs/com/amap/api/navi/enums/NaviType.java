// Stand-in for the AMap navigation SDK (remote service): navigation modes for AMapNavi.startNavi.
package com.amap.api.navi.enums;

public class NaviType {
    /** Follows the device's own position. */
    public static final int GPS = 1;
    /** Drives the route by itself at the emulator speed. */
    public static final int EMULATOR = 2;
}
