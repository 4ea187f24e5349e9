// Stand-in for the AMap map SDK (renderer): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Offers only four of the SDK factory's camera updates.
 */
public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, 0, Float.NaN);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, 1, Float.NaN);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, -1, Float.NaN);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, 0, zoom);
    }
}
