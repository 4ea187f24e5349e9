// Stand-in for the AMap map SDK (renderer): a drawn line; the stand-in map draws none.
package com.amap.api.maps.model;

public class Polyline {
    /**
     * Empty here, whereas AMap's takes the line off the map.
     */
    public void remove() {
    }
}
