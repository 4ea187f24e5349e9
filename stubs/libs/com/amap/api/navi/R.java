// Stand-in for the AMap navigation SDK's resource class: the one id the app takes from it.
package com.amap.api.navi;

public final class R {
    public static final class layout {
        /**
         * Used by the app as a MaterialDialog items array (camera / gallery). The stand-in ships no
         * resources: the app must pin a string array at this number in its public.xml.
         */
        public static final int ae_navigation_footer_portrait = 0x7f110000;
    }
}
