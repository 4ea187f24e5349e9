/*
 * Runs when the driver completes the slide-to-unlock gesture. It pauses navigation and resets the
 * slider. If GPS is on, it then picks the next step from travelStatus and the current sub-order's
 * state.
 */
package com.qualerel.cardriver.activities.journey;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualerel.cardriver.tools.utils.GpsUtils;
import com.qualerel.cardriver.widget.CustomSlideToUnlockView;

class PinCheSlideUnlockListener implements CustomSlideToUnlockView.SlideUnlockListener {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheSlideUnlockListener(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideProgress(int progress) {

    }

    @Override
    public void onSlideToUnlock() {
        activity.navi.pauseNavi();
        // Clearing navDataReady means a location fix that arrives during the next step will not
        // take the navDataReady hand-off path.
        activity.navDataReady = false;
        // The slider is reset straight away, so it can be used again whichever branch follows.
        activity.slideToUnlock.reset();
        if (GpsUtils.isGpsEnabled(activity)) {
            // travelStatus -1 recalculates with pendingRefresh also set. drivingStatus 2 with
            // payStatus 5 reloads the order with arrivalPending set instead. Any other case just
            // recalculates.
            if (activity.travelStatus == -1) {
                activity.routeCalculating = true;
                activity.pendingRefresh = true;
                activity.calculateRoute();
            } else if (activity.currentSubOrder != null && activity.currentSubOrder.getDrivingStatus() == 2 && activity.currentSubOrder.getPayStatus() == 5) {
                activity.arrivalPending = true;
                activity.requestOrderDetail();
            } else {
                activity.routeCalculating = true;
                activity.calculateRoute();
            }
        } else {
            // Without GPS the driver is asked to open location settings. Touching outside the
            // dialog does not close it.
            MaterialDialog.Builder positiveButtonText = new MaterialDialog.Builder(activity)
                    .content("请打开GPS")
                    .canceledOnTouchOutside(false)
                    .positiveText("是");
            positiveButtonText.onNegative((dialog, which) -> activity.onBackPressed());
            positiveButtonText.onPositive((dialog, which) -> GpsUtils.openLocationSettings(activity)).show();
        }
    }
}
