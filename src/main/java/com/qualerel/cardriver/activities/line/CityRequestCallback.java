/*
 * Receives the reply to one area-level request. When the body parses and its code is the string
 * 200, it posts the data list to the dialog's handler with what set to the level index. Every
 * other outcome only shows a toast.
 */
package com.qualerel.cardriver.activities.line;

import android.os.Message;

import net.rentarex.RequestListener;

import com.qualerel.cardriver.net.resbeans.GetCityResBean;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class CityRequestCallback implements RequestListener {
  final CityPickerDialog dialog;

  final int tabIndex;

  CityRequestCallback(CityPickerDialog dialog, int tabIndex) {
    this.dialog = dialog;
    this.tabIndex = tabIndex;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo info) {
    GetCityResBean cityResBean = response.getResponseBody(GetCityResBean.class);
    if (cityResBean != null && cityResBean.getCode().equals("200")) {
      // Message.obtain takes a message from the pool; what carries tabIndex so CityListHandler
      // fills the matching list.
      Message message = Message.obtain();
      message.obj = cityResBean.getData();
      message.what = tabIndex;
      dialog.handler.sendMessage(message);
    } else {
      ToastUtils2.showShort("获取数据失败");
    }
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo info) {
    ToastUtils2.showShort(response.getRspDesc());
  }

  @Override
  public void onError(ErrorInfo error, RequestInfo info) {
    //请求失败
    ToastUtils2.showShort(error.getMessage());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    //请求取消
    ToastUtils2.showShort(cancelInfo.getDesc());
  }
}
