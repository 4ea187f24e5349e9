/*
 * Receives the result of the logout request started by EnvironmentSwitchActivity and finishes the
 * environment switch. Each method hides the loading indicator the activity showed. Only onResponse
 * also unregisters push, deletes the stored driver details and sends the user to the login page;
 * the others just log and toast the description.
 */
package com.qualerel.cardriver.activities.environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualerel.cardriver.MyApplication;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class LogoutCallback implements RequestListener {
    final EnvironmentSwitchActivity activity;

    LogoutCallback(EnvironmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        // Local sign-out runs in order: push registration goes first, then five stored driver
        // keys, then the login flags inside gotoLogin.
        MyApplication.getInstance().unregisterXGPush();
        // Each key is checked before removal, so missing keys are skipped. userName, which was
        // read for the request, is not among the keys removed.
        if (SPUtils.getInstance().contains("driverName"))
            SPUtils.getInstance().remove("driverName");
        if (SPUtils.getInstance().contains("driverId"))
            SPUtils.getInstance().remove("driverId");
        if (SPUtils.getInstance().contains("supplierCd"))
            SPUtils.getInstance().remove("supplierCd");
        if (SPUtils.getInstance().contains("driverTel"))
            SPUtils.getInstance().remove("driverTel");
        if (SPUtils.getInstance().contains("licenseid"))
            SPUtils.getInstance().remove("licenseid");

        // The indicator is hidden before gotoLogin because the new login task replaces this page.
        activity.showLoading(false);
        activity.gotoLogin();
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
        // On this path the loading indicator is hidden and the response description is shown. The
        // page stays open.
        activity.showLoading(false);
        LogUtils.e(response.getHeader().getRspDesc());
        ToastUtils.showShort(response.getHeader().getRspDesc());

    }

    @Override
    public void onError(ErrorInfo info, RequestInfo requestInfo) {
        // On failure the loading indicator is hidden and the message is shown. The environment
        // chosen before the request stays stored.
        activity.showLoading(false);
        LogUtils.e(info.getDesc());
        ToastUtils.showShort(info.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancelInfo) {
        // A cancelled request ends like a failed one: the indicator is hidden, the description is
        // logged and toasted, and no stored data changes.
        activity.showLoading(false);
        LogUtils.e(cancelInfo.getDesc());
        ToastUtils.showShort(cancelInfo.getDesc());
    }
}
