// Stand-in for the AMap navigation SDK (remote service): 3D junction model data (not reported by the stand-in).
package com.amap.api.navi.model;

public class AMapModelCross {
    private byte[] picBuf1;

    /**
     * Nothing in this stub sets picBuf1, so this always gives null, while the SDK returns the
     * junction model data.
     */
    public byte[] getPicBuf1() {
        return picBuf1;
    }
}
