/*
 * Reports a code-and-message reply through the view's result methods. Code "200" calls
 * showIdCardError with an empty string. Any other code is parsed to an Integer and passed with the
 * msg to showRegisterResult. Transport errors, cancellations and the onSuccess path go to onError.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class SimpleResponseWithCodeCallback implements RequestListener {
  final RegisterPresenter presenter;

  SimpleResponseWithCodeCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    NoContentResBody simpleResponseBody = jsonResponse.getResponseBody(NoContentResBody.class);
    if (simpleResponseBody != null) {
      if (simpleResponseBody.getCode().equals("200")) {
        presenter.view.showIdCardError("");
      } else {
        // The code must be numeric: "401" becomes 401, while a code such as "E01" makes
        // Integer.parseInt throw NumberFormatException.
        presenter.view.showRegisterResult(Integer.parseInt(simpleResponseBody.getCode()),simpleResponseBody.getMsg());
      }
    }else {
      // With no body there is no server code, so 0 is passed alongside the header description.
      presenter.view.showRegisterResult(0, jsonResponse.getHeader().getRspDesc());
    }
  }

  @Override
  public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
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
