/*
 * Request listener whose four callbacks all do nothing, passed by LoginPresenter.updateXGToken so
 * the token upload is sent with no result reaching the view. Responses, errors and cancellations
 * are all dropped, so a failed upload is neither reported nor retried.
 */
package com.qualerel.cardriver.activities.login;

import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class EmptyApiCallback implements RequestListener {

  final LoginPresenter presenter;

  EmptyApiCallback(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
  }
}
