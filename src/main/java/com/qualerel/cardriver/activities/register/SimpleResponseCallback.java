/*
 * Maps a code-and-message reply onto the view's submit result. Code "200" calls onSubmitSuccess;
 * any other code shows the body's msg through onError. A null body, a transport error, a
 * cancellation and the onSuccess path each end in onError as well.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class SimpleResponseCallback implements RequestListener {
  final RegisterPresenter presenter;

  SimpleResponseCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    NoContentResBody simpleResponseBody = jsonResponse.getResponseBody(NoContentResBody.class);
    if (simpleResponseBody != null) {
      // Success here goes to onSubmitSuccess, not onRegisterSuccess, so the view can treat this
      // request apart from registration.
      if(simpleResponseBody.getCode().equals("200")) {
        presenter.view.onSubmitSuccess();
      }else {
        presenter.view.onError(simpleResponseBody.getMsg());
      }
    }else {
      // A null body falls back to the header's response description.
      presenter.view.onError(jsonResponse.getHeader().getRspDesc());
    }

  }

  @Override
  public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    // This path shows the header description as an error; only onResponse can report success.
    presenter.view.onError(jsonResponse.getHeader().getRspDesc());
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    presenter.view.onError(errorInfo.getDesc());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    presenter.view.onError(cancelInfo.getDesc());
  }
}
