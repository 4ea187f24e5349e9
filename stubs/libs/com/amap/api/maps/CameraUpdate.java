// Stand-in for the AMap map SDK (renderer): a camera change for AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;
    final float zoomBy;
    final float zoomTo;

    CameraUpdate(CameraPosition position, float zoomBy, float zoomTo) {
        this.position = position;
        this.zoomBy = zoomBy;
        this.zoomTo = zoomTo;
    }
}
