package com.qualerel.cardriver.activities.journey;

import com.afollestad.materialdialogs.l;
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

    /**
     * Navigation is paused and the slider reset first, so a second slide starts from a clean
     * state.
     */
    @Override
    public void onSlideUnlock() {
        activity.navi.pauseNavi();
        activity.navDataReady = false;
        activity.slideToUnlock.resetView();
        // Without GPS, a non-cancelable dialog offers two choices: leave the screen, or open the
        // GPS settings.
        if (GpsUtils.isGpsEnabled(activity)) {
            if (activity.seqType == -1) {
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
            l.a_2 positiveButtonText = new l.a_2(activity)
                    .a("请打开GPS")
                    .b(false)
                    .c("是");
            positiveButtonText.b((dialog, which) -> activity.onBackPressed());
            positiveButtonText.c((dialog, which) -> GpsUtils.openGpsSettings(activity)).c();
        }
    }
}
