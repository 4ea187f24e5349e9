// Stand-in for the AMap map SDK (renderer): Web-Mercator projection to pixels at zoom level 20.
package com.autonavi.amap.mapcore;

public class MapProjection {
    // map width and height in pixels at level 20 (256-pixel tiles)
    private static final double MAP_SIZE = 256.0 * (1 << 20);

    public static void lonlat2Geo(double lon, double lat, IPoint out) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511287798, Math.min(85.0511287798, lat))));
        out.x = (int) ((lon + 180.0) / 360.0 * MAP_SIZE);
        out.y = (int) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * MAP_SIZE);
    }
}
