/*
 * Resets the route screen's header and marker state when the map is tapped, reading orderDetail
 * and aMap from the activity. A tap with any other travelStatus has no effect.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.EmptyUtils;

import java.util.List;

/**
 * For travelStatus -1, a map tap resets the header to the whole order's addresses. It also disables the
 * first open info window.
 */
class PinCheMapClickListener implements AMap.OnMapClickListener {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheMapClickListener(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (activity.travelStatus == -1) {
            activity.tvReassignNumber.setText("");
            // INVISIBLE rather than GONE keeps the call icon's space, so the header layout does
            // not shift.
            activity.imgCallPhone.setVisibility(View.INVISIBLE);
            // Each address is written only when it is non-empty, so a missing value leaves the
            // previous text in place instead of blanking it.
            if (activity.orderDetail != null && EmptyUtils.isNotEmpty(activity.orderDetail.getContent())) {
                if (EmptyUtils.isNotEmpty(activity.orderDetail.getContent().getStartAddress())) {
                    activity.tvJourneyStartloaction.setText(activity.orderDetail.getContent().getStartAddress());
                }
                if (EmptyUtils.isNotEmpty(activity.orderDetail.getContent().getEndAddress())) {
                    activity.tvJourneyEndloaction.setText(activity.orderDetail.getContent().getEndAddress());
                }
            }
            if (activity.aMap != null) {
                List<Marker> markers = activity.aMap.getMapScreenMarkers();
                if (markers != null && !markers.isEmpty()) {
                    for (Marker marker : markers) {
                        if (marker.isInfoWindowShown()) {
                            // The window is disabled on that marker rather than only hidden. Only
                            // the first open one found is affected.
                            marker.setInfoWindowEnable(false);
                            break;
                        }
                    }
                }
            }
        }
    }
}
