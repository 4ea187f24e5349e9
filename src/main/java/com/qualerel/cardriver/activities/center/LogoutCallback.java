/*
 * Finishes a logout. On a response it unregisters push, clears the driver's cached identity from
 * SPUtils and then tells the view. Every other path reports a logout error with a description.
 */
package com.qualerel.cardriver.activities.center;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.MyApplication;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class LogoutCallback implements RequestListener {
    final UserCenterPresenter presenter;

    LogoutCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo info) {
        // Push is unregistered and the cache is cleared before the view is told, so the view only
        // reacts once the logged-out state is in place.
        MyApplication.getInstance().unregisterXGPush();
        //登出成功，删除缓存
        if (SPUtils.getInstance().contains("driverName")) {
            SPUtils.getInstance().remove("driverName");
        }
        if (SPUtils.getInstance().contains("driverId")) {
            SPUtils.getInstance().remove("driverId");
        }
        if (SPUtils.getInstance().contains("supplierCd")) {
            SPUtils.getInstance().remove("supplierCd");
        }
        if (SPUtils.getInstance().contains("driverTel")) {
            SPUtils.getInstance().remove("driverTel");
        }
        if (SPUtils.getInstance().contains("licenseid")) {
            SPUtils.getInstance().remove("licenseid");
        }
        presenter.userCenterView.onLogoutSuccess();
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo info) {
        // This path reports a failure using the header's description.
        presenter.userCenterView.onLogoutError(response.getHeader().getRspDesc());
    }

    @Override
    public void onError(ErrorInfo error, RequestInfo info) {
        presenter.userCenterView.onLogoutError(error.getDesc());
    }

    @Override
    public void onCancel(CancelInfo cancel) {
        presenter.userCenterView.onLogoutError(cancel.getDesc());
    }
}
