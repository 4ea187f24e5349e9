/*
 * Turns the login request's result into view calls for LoginPresenter. onResponse parses the body
 * as a LoginResBean and branches on its code, while onSuccess, onError and onCancel each pass a
 * description to the view's onError. On code "200" with a user and driver id, or on code "2003",
 * it stores the user through the presenter, uploads the push token and tells the view whether an
 * existing or a new account logged in; other codes show the server message.
 */
package com.qualerel.cardriver.activities.login;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.db.beans.UserInfo;
import com.qualerel.cardriver.net.resbeans.LoginResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class LoginApiCallback implements RequestListener {

  final LoginPresenter presenter;

  LoginApiCallback(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    LogUtils.dTag("jdoe", "loginApi onSuccess");
    LoginResBean bean = response.getResponseBody(LoginResBean.class);
    // The push device id is copied into the "deviceId" key on every parsed response, before the
    // code is checked; ModifyPasswordPresenter later reads that key.
    String deviceId = SPUtils.getInstance().getString("xg_device_id");
    SPUtils.getInstance().put("deviceId", deviceId);

    if (bean.getCode().equals("200")) {
      UserInfo userInfo = bean.getContent();
      // A "200" response that lacks a user or a driver id counts as a failure and shows the server
      // message.
      if (userInfo != null && userInfo.getDriverId() != null) {
        presenter.saveUserInfo(userInfo);
        // The token update reads the user name that saveUserInfo stores.
        presenter.updateXGToken();
        presenter.loginView.onExistingAccountLogin();
      } else {
        presenter.loginView.onError(bean.getMsg());
      }
    }
    else if (bean.getCode().equals("2003")){
      // This branch has no null check: saveUserInfo returns early on a null user, and
      // updateXGToken then uses whatever "userName" was already stored.
      presenter.saveUserInfo(bean.getContent());
      presenter.updateXGToken();
      presenter.loginView.onNewAccountLogin();
    } else {
      presenter.loginView.onError(bean.getMsg());
    }
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    //noinspection ConstantConditions
    presenter.loginView.onError(response.getHeader().getRspDesc());
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    //noinspection ConstantConditions
    presenter.loginView.onError(errorInfo.getDesc());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    //noinspection ConstantConditions
    presenter.loginView.onError(cancelInfo.getDesc());
  }
}
