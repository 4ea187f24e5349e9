/*
 * Reads broadcast timing settings from a reply and stores them through SPUtils, so other code can
 * read them later under the same keys. Values are stored only for a non-null body with code "200"
 * and non-null data. Nothing is shown to the user, and onSuccess, onError and onCancel do nothing.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.orders.broadcast.bean.OrderLoopResponseBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class OrderLoopCallback implements RequestListener {
    final DriverHomePresenter owner;

    OrderLoopCallback(DriverHomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
        OrderLoopResponseBody orderLoopResponseBody = jsonResponse.getResponseBody(OrderLoopResponseBody.class);
        if (orderLoopResponseBody != null) {
            // Every parsed body is logged at debug level before its code is checked, including
            // bodies that fail the check.
            LogUtils.d(orderLoopResponseBody.toString());
            if (orderLoopResponseBody.getCode().equals("200")) {
                if (orderLoopResponseBody.getData() != null) {
                    // The three values are the display seconds, the interval seconds between
                    // repeats and the total repeat count. Each is stored under a key equal to its
                    // getter's name.
                    int showSecond = orderLoopResponseBody.getData().getBroadcastDisplaySecondsOnApp();
                    int REPEAT_INTERVAL = orderLoopResponseBody.getData().getBroadcastIntervalSeconds();
                    int REPEAT_COUNT = orderLoopResponseBody.getData().getTotalRepeatBroadcastTimes();

                    // The true argument makes SPUtils commit synchronously instead of applying, so
                    // each value is written when put returns.
                    SPUtils.getInstance().put("broadcastDisplaySecondsOnApp", showSecond, true);
                    SPUtils.getInstance().put("broadcastIntervalSeconds", REPEAT_INTERVAL, true);
                    SPUtils.getInstance().put("totalRepeatBroadcastTimes", REPEAT_COUNT, true);
                }
            }
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    }

    @Override
    public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
    }
}
