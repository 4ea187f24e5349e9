// Stand-in for the AMap map SDK (remote service): the offline-map download screen; there are no maps to download here.
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
}
