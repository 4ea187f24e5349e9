/*
 * Handles a completed slide on the journey screen's unlock control: navigation is paused, then the
 * action depends on GPS state, drivingStatus and payStatus, all read from the activity. With GPS
 * off, a dialog offers the location settings. With GPS on, status 2 leads to payment, a reload of
 * the order or the end-journey prompt, and other statuses set flags the activity reads later and
 * re-plan the route through planRouteByStatus.
 */
package com.qualerel.cardriver.activities.journey;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualerel.cardriver.tools.utils.GpsUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.CustomSlideToUnlockView;

class JourneySlideUnlockListener implements CustomSlideToUnlockView.SlideUnlockListener {

    final JourneyRouteDrawActivity activity;

    JourneySlideUnlockListener(JourneyRouteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideToUnlock() {
        //首先暂停导航
        activity.naviEngine.pauseNavi();
        // Cleared so a location fix arriving meanwhile does not start navigation to a selected
        // passenger.
        activity.naviReady = false;
        // Reset at once so the control can be slid again whatever happens below.
        activity.slideToUnlock.reset();
        boolean isOpenGps = GpsUtils.isGpsEnabled(activity);
        if (isOpenGps) {

            //司机状态
            if (activity.drivingStatus == 2) {
                //1.payStatus 为 2 时去支付
                if (activity.payStatus == 2) {
                    activity.showExtraPaymentDialog(activity.shouldPayPrice);
                }
                //2.payStatus 为 5 时重新获取订单详情
                else if (activity.payStatus == 5) {
                    // Set before the request so the flag is already in place when the order detail
                    // response arrives.
                    activity.pendingPayCheck = true;
                    activity.requestOrderDetail();

                }
                //3.其他情况弹出结束行程确认框
                else {
                    activity.showEndJourneyConfirm();
                }
            } else if (activity.drivingStatus == -1) {
                //进行一次行程调整
                if (activity.orderDetail == null || activity.orderDetail.getContent() == null) {
                    // Without order detail there is nothing to adjust, so the screen is left.
                    ToastUtils2.showShort("行程需要更新");
                    activity.onBackPressed();
                } else {
                    activity.statusUpdatePending = true;
                    activity.pendingRestart = true;
                    activity.planRouteByStatus();
                }


            } else {
                //执行一次行程调整
                activity.statusUpdatePending = true;
                activity.planRouteByStatus();

            }
        } else {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.content("请打开GPS");
            // Touching outside does not close the dialog; the positive button opens the system
            // location settings.
            dialogBuilder.canceledOnTouchOutside(false);
            dialogBuilder.positiveText("是");
            dialogBuilder.onNegative((dialog, which) -> activity.onBackPressed());
            dialogBuilder.onPositive((dialog, which) -> {
                GpsUtils.openLocationSettings(activity);
            });
            dialogBuilder.show();
        }
    }

    @Override
    public void onSlideProgress(int progress) {
    }
}
