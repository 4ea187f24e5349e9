// Stand-in for the AMap navigation SDK (device): navigation settings, kept as set.
package com.amap.api.navi;

public class NaviSetting {
    private boolean screenAlwaysBright;

    /**
     * This stub only stores the flag, whereas the SDK keeps the screen lit during navigation.
     */
    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }
}
