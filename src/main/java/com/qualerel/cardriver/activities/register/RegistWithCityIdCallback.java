/*
 * Handles the reply to the start and end city request. On code "200" it passes the returned vcode
 * string to view.showMessage, or an empty string when data is absent. Otherwise it reports one of
 * these through view.onError: the body's msg, the header description, or the error or cancel
 * description.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.RegistWithCityIdResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class RegistWithCityIdCallback implements RequestListener {
  final RegisterPresenter presenter;

  RegistWithCityIdCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    RegistWithCityIdResBean registWithCityIdResBean = jsonResponse.getResponseBody(RegistWithCityIdResBean.class);
    if (registWithCityIdResBean != null) {
      if (registWithCityIdResBean.getCode().equals("200")) {
        // A null data object becomes "". RegisterFragment5.showMessage treats an empty or null
        // string as a failed lookup and asks the user to choose the cities again, instead of
        // storing a code.
        presenter.view.showMessage(registWithCityIdResBean.getData()==null ? "" : registWithCityIdResBean.getData().getVcode());
      } else {
        presenter.view.onError(registWithCityIdResBean.getMsg());
      }
    } else {
      // A body that comes back null falls back to the header's response description.
      presenter.view.onError(jsonResponse.getHeader().getRspDesc());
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
