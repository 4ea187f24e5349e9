/*
 * Handles an upload reply. Success is decided by the body's isSuccess flag rather than by a code
 * string, and the body's data is then passed to showSmsCode. Error text falls back to
 * jsonResponse.getRspDesc() directly, where the other register callbacks read it from the header.
 * Transport errors, cancellations and the onSuccess path end in onError.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.UploadPicResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class UploadPicCallback implements RequestListener {
  final RegisterPresenter presenter;

  UploadPicCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    UploadPicResBean uploadPicResponseBody = jsonResponse.getResponseBody(UploadPicResBean.class);
    // The null test runs first so isSuccess is never called on a missing body.
    if (uploadPicResponseBody != null && uploadPicResponseBody.isSuccess()) {
      presenter.view.showSmsCode(uploadPicResponseBody.getData());
    }else {
      // Example: a null body shows the response's RspDesc, and a body whose isSuccess is false
      // shows its own msg.
      presenter.view.onError(uploadPicResponseBody == null ? jsonResponse.getRspDesc() : uploadPicResponseBody.getMsg());
    }
  }

  @Override
  public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    presenter.view.onError(jsonResponse.getRspDesc());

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
