/*
 * Reports a code-and-message reply to the register view: code "200" triggers onRegisterSuccess and
 * any other code shows the body's msg through onError. A null parsed body produces no view call at
 * all. Transport errors, cancellations and the onSuccess path still reach onError.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class NoContentStrictCallback implements RequestListener {
  final RegisterPresenter presenter;

  NoContentStrictCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {

    NoContentResBody noContentResBody = jsonResponse.getResponseBody(NoContentResBody.class);
    // With a null body this method returns without calling the view, so neither success nor an
    // error is shown for that reply.
    if (noContentResBody != null) {
      if(noContentResBody.getCode().equals("200")){
        presenter.view.onRegisterSuccess();
      }else {
        presenter.view.onError(noContentResBody.getMsg());
      }
    }
  }

  @Override
  public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    // Success is only signalled from onResponse; this path shows the header description as an
    // error.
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
