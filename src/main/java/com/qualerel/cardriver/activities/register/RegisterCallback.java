/*
 * Processes the registration reply. On code "200" it copies the driver fields from the returned
 * data into SPUtils storage, then calls onRegisterSuccess. Storing first means anything the view
 * does on success can already read the saved keys. A null body or any other code goes to onError
 * instead, and so do transport errors, cancellations and the onSuccess path.
 */
package com.qualerel.cardriver.activities.register;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.net.reqbeans.RegisterReqBean;
import com.qualerel.cardriver.net.resbeans.RegisterResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

/**
 * 注册
 */
class RegisterCallback implements RequestListener {
  final RegisterPresenter presenter;

  RegisterCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse jsonResponse, RequestInfo requestInfo) {
    RegisterResBean registerResponseBody = jsonResponse.getResponseBody(RegisterResBean.class);
    // Both conditions must hold for success; the null test comes first so getCode is never called
    // on a missing body.
    if (registerResponseBody != null && registerResponseBody.getCode().equals("200")) {
      RegisterReqBean registerReqBean = registerResponseBody.getData();
      // With null data nothing is written, but onRegisterSuccess is still called, so any earlier
      // values under these keys stay as they were.
      if (registerReqBean != null) {
        // The mobile number is stored under both "userName" and "driverTel". The true flag makes
        // SPUtils commit each write synchronously rather than apply it in the background.
        SPUtils.getInstance().put("userName", registerReqBean.getMobile(), true);
        SPUtils.getInstance().put("driverId", registerReqBean.getId(), true);
        SPUtils.getInstance().put("supplierCd", registerReqBean.getVcode(), true);
        SPUtils.getInstance().put("driverName", registerReqBean.getName(), true);
        SPUtils.getInstance().put("driverTel", registerReqBean.getMobile(), true);
        SPUtils.getInstance().put("vehicleNo", registerReqBean.getVehicleNo(), true);
        // Concatenating with "" stores the service flag as a string, e.g. 1 is saved as "1".
        SPUtils.getInstance().put("loginOutType", registerReqBean.getServiceFlag() + "", true);
      }
      presenter.view.onRegisterSuccess();
    }else {
      // Example: a null body shows the header's RspDesc, while a body with code "500" shows that
      // body's msg.
      presenter.view.onError(registerResponseBody == null ? jsonResponse.getHeader().getRspDesc() : registerResponseBody.getMsg());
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
