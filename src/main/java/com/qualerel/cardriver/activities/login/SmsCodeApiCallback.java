/*
 * Reports the SMS code request's outcome to the login view. Every path except cancel ends in
 * loginView.onError, carrying the parsed body's message, the response description or the error
 * description.
 */
package com.qualerel.cardriver.activities.login;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class SmsCodeApiCallback implements RequestListener {

  final LoginPresenter presenter;

  SmsCodeApiCallback(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    NoContentResBody info = response.getResponseBody(NoContentResBody.class);
    // When the body parses to null, no message is shown.
    if (info != null) {
      presenter.loginView.onError(info.getMsg());
    }
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    if (presenter.loginView == null)
      return;
    presenter.loginView.onError(response.getRspDesc());
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    if (presenter.loginView == null)
      return;
    presenter.loginView.onError(errorInfo.getDesc());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    // Cancel uses getView rather than loginView and only hides loading, with no message.
    presenter.getView().showLoading(false);
  }
}
