/*
 * Reports the reply to a set-current-car request through the view's showErrorWithCode, whatever
 * the outcome. A parsed body passes its own message and code. Every other path passes a
 * description from the header, error or cancel info with an empty code. Nothing is shown once the
 * view is detached.
 */
package com.qualerel.cardriver.activities.car;

import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

class SetCurrentCarCallback implements RequestListener {
  final CarListPresenter presenter;
  
  SetCurrentCarCallback(CarListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    // The body is parsed before the detach check, so it is read even when nothing will be shown.
    NoContentResBody resBody = response.getResponseBody(NoContentResBody.class);
    if (presenter.view3 == null) {
      return;
    }
    // A missing or unparsable body yields null, so the header description is shown instead.
    if (resBody == null) {
      presenter.view3.showErrorWithCode(response.getHeader().getRspDesc(), "");
      return;
    }
    presenter.view3.showErrorWithCode(resBody.getMsg(), resBody.getCode());
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showErrorWithCode(response.getHeader().getRspDesc(), "");
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showErrorWithCode(errorInfo.getDesc(), "");
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showErrorWithCode(cancelInfo.getDesc(), "");
  }

}
