/*
 * Turns the reply to a car-type request into calls on the presenter's view. A parsed body with
 * code "200" is handed to showCarTypes. Every other outcome ends in view.onError, including
 * another code, an empty body, a transport error, a cancellation and the onSuccess path; the
 * message comes from the body, header, error info or cancel info.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

/**
 * 获取车型
 */
class GetCarTypeCallback implements RequestListener {
  /**
   * Presenter whose view receives every outcome; the callback keeps no other state.
   */
  final RegisterPresenter presenter;

  GetCarTypeCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    GetCarTypeResBean getCarTypeResponseBody = jsonResponse.getResponseBody(GetCarTypeResBean.class);
    // When getResponseBody yields null, the header's response description is shown instead, and
    // the early return keeps the code check below from running on a null body.
    if (getCarTypeResponseBody == null) {
      presenter.view.onError(jsonResponse.getHeader().getRspDesc());
      return;
    }
    // Success is only the code string "200"; a null code throws here.
    if (getCarTypeResponseBody.getCode().equals("200")) {
      presenter.view.showCarTypes(getCarTypeResponseBody);
    }else {
      presenter.view.onError(getCarTypeResponseBody.getMsg());
    }
  }

  @Override
  public void onSuccess(JsonResponse jsonResponse, RequestInfo requestInfo) {
    // This path also reports through onError with the header description, so car types can only be
    // shown from onResponse.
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
