/*
 * Keeps an open marker info window in step with the map once the camera on the carpool route
 * screen stops moving. Only the finish callback does any work. Camera changes that are still in
 * progress are ignored.
 */
package com.qualerel.cardriver.activities.journey;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.List;

class PinCheCameraChangeListener implements AMap.OnCameraChangeListener {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheCameraChangeListener(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (activity.aMap != null) {
            // Only markers currently on screen are checked, so an open window on a marker that has
            // moved out of view is left alone.
            List<Marker> markers = activity.aMap.getMapScreenMarkers();
            if (markers != null && !markers.isEmpty()) {
                // Re-show the first open info window so it follows the camera
                for (Marker marker : markers) {
                    if (marker.isInfoWindowShown()) {
                        // Only the first marker found with an open window is refreshed. Any later
                        // open windows in the list are not touched.
                        marker.showInfoWindow();
                        break;
                    }
                }
            }
        }
    }
}
