/*
 * Stateless geometry and formatting helpers for navigation. One computes the bearing between two
 * points from map projection coordinates. Another converts latitude and longitude to Mercator
 * pixel coordinates at a given zoom level. A third turns a distance in metres into a number string
 * and a unit string. clamp is shared by the pixel conversion to keep inputs and outputs in range.
 */
package com.qualerel.cardriver.tools.utils;

import android.util.Pair;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

public class CoordinateUtils {
    /**
     * Projects both points with MapProjection.lonlat2Geo, takes atan2 of the coordinate difference
     * in degrees, then adds 90, so the result lies from -90 to 270. A target offset only along +x
     * gives 0 + 90 = 90, and identical points also give 90. Any exception is printed and yields 0.
     */
    public static float bearingBetween(NaviLatLng from, NaviLatLng to) {
        try {
            IPoint fromPoint = new IPoint();
            IPoint toPoint = new IPoint();
            MapProjection.lonlat2Geo(from.getLongitude(), from.getLatitude(), fromPoint);
            MapProjection.lonlat2Geo(to.getLongitude(), to.getLatitude(), toPoint);
            double x1 = fromPoint.x;
            double x2 = toPoint.x;
            double y1 = fromPoint.y;
            double y2 = toPoint.y;
            float angle = (float) (Math.atan2((y2 - y1), (x2 - x1)) / Math.PI * 180.0);
            return angle + 90;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static double clamp(double number, double min, double max) {
        // Bounds number to [min, max]; if min exceeds max, max is returned.
        return Math.min(Math.max(number, min), max);
    }

    public static IPoint toPixelPoint(double lat, double lng, int zoomLevel) {
        final double EARTH_EQUATORIAL_RADIUS = 6378137.0;
        final double ORIGIN_OFFSET = 2 * Math.PI * EARTH_EQUATORIAL_RADIUS / 2.0;

        IPoint result = new IPoint();

        // Latitude is clamped to ±85.0511287798 so the log below stays finite, since at ±90
        // degrees sinLat is ±1 and the division blows up. Both angles are then converted to
        // radians.
        double latRad = clamp(lat, -85.0511287798, 85.0511287798) * Math.PI / 180;
        double lngRad = clamp(lng, -180, 180) * Math.PI / 180;

        double sinLat = Math.sin(latRad);
        // Mercator y from the latitude: 0 at the equator, positive to the north.
        double my = Math.log((sinLat + 1) / (1 - sinLat)) * 3189068.0;

        // The map side in pixels doubles with each zoom step, e.g. 256 at zoom 0 and 512 at zoom
        // 1, and pixel indices are clamped to 0 through mapSize - 1.
        long mapSize = 256L << zoomLevel;
        double resolution = 4.007501668557849E7 / mapSize;
        double maxPixel = mapSize - 1L;

        // Adding ORIGIN_OFFSET, half the equator length, moves longitude -180 to 0 so x counts
        // from the western edge; the +0.5 rounds before the int cast.
        result.x = (int) clamp((lngRad * EARTH_EQUATORIAL_RADIUS + ORIGIN_OFFSET) / resolution + 0.5, 0, maxPixel);
        // Subtracting my from ORIGIN_OFFSET puts northern latitudes at smaller y; the difference
        // is truncated to a whole number before scaling.
        double offsetY = (long) (ORIGIN_OFFSET - my);
        result.y = (int) clamp(offsetY / resolution + 0.5, 0, maxPixel);

        return result;
    }



    /**
     * Splits metres into a display value and a unit. Below 1000 the metres are shown whole with 米.
     * From 1000 to 9999 they are cut to tens and shown in 公里 as a decimal, e.g. 1234 → 1230 →
     * "1.23". From 10000 to 99999 they are cut to hundreds, e.g. 12345 → "12.3". From 100000 up,
     * whole kilometres are shown, e.g. 123456 → "123". Negative input falls into the under-100
     * branch and is shown as is. A value like 1000 prints as "1.0" because it goes through a
     * double.
     */
    public static Pair<String, String> formatDistance(int dis) {
        final Pair pair;
        String distance = "";
        String disUnit = "";
        if (dis == 0) {
            distance = "0";
            disUnit = "米";
            pair = new Pair(distance, disUnit);
            return pair;
        } else if (dis < 100) {
            distance = dis + "";
            disUnit = "米";
            pair = new Pair(distance, disUnit);
            return pair;
        } else if (100 <= dis && dis < 1000) {
            distance = dis + "";
            disUnit = "米";
            pair = new Pair(distance, disUnit);
            return pair;
        } else if (1000 <= dis && dis < 10000) {
            dis = dis / 10 * 10;
            distance = dis / 1000.0 + "";
            disUnit = "公里";
            pair = new Pair(distance, disUnit);
            return pair;
        } else if (10000 <= dis && dis < 100000) {
            dis = dis / 100 * 100;
            distance = dis / 1000.0 + "";
            disUnit = "公里";
            pair = new Pair(distance, disUnit);
            return pair;
        } else {
            dis = dis / 1000;
            distance = dis + "";
            disUnit = "公里";
            pair = new Pair(distance, disUnit);
            return pair;
        }
    }

}
