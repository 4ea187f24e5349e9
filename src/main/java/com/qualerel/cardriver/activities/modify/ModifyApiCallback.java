/*
 * Delivers the password change result to ModifyPasswordPresenter's view. onResponse counts as
 * success: it calls onChangeSuccess and then sets "isLogined" to false, so the session is marked
 * logged out before the delayed move to the login screen. onSuccess, onError and onCancel each
 * pass a description to onChangeFailed.
 */
package com.qualerel.cardriver.activities.modify;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class ModifyApiCallback implements RequestListener {

  final ModifyPasswordPresenter presenter;

  ModifyApiCallback(ModifyPasswordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    presenter.passwordView.onChangeSuccess();
    SPUtils.getInstance().put("isLogined", false);
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    //noinspection ConstantConditions
    presenter.passwordView.onChangeFailed(response.getHeader().getRspDesc());

  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    //noinspection ConstantConditions
    presenter.passwordView.onChangeFailed(errorInfo.getDesc());

  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    //noinspection ConstantConditions
    presenter.passwordView.onChangeFailed(cancelInfo.getDesc());

  }
}
