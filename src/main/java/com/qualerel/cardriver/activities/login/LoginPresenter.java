/*
 * Runs the login screen's network work: requesting an SMS code, logging in with phone and code,
 * saving the returned user, and uploading the push device id and token. Each request goes through
 * a new HttpApi with a RequestAdapter for an ApiAction and a request bean. Results arrive in
 * SmsCodeApiCallback, LoginApiCallback or EmptyApiCallback, which call back into loginView.
 * saveUserInfo must run before updateXGToken, because the upload reads the "userName" key that
 * saveUserInfo writes; the device id and token come from "xg_device_id" and "xg_token".
 */
package com.qualerel.cardriver.activities.login;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.UserInfo;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.LoginReqBean;
import com.qualerel.cardriver.net.reqbeans.SmsCodeReqBean;
import com.qualerel.cardriver.net.reqbeans.UpdateXGTokenReqBean;

class LoginPresenter extends BasePresenter<BaseView> {

  LoginView loginView;

  LoginPresenter(BaseView view) {
    super(view);
    // The view passed in must also implement LoginView, or this cast throws ClassCastException at
    // construction.
    loginView = (LoginView) view;
  }

  final void updateXGToken() {
    LogUtils.dTag("jdoe", "updeteXGToken");
    final String userName = SPUtils.getInstance().getString("userName");
    HttpApi httpApi = new HttpApi();
    RequestAdapter requestAdapter = new RequestAdapter(ApiAction.UPDATE_XG_TOKEN);
    UpdateXGTokenReqBean body = new UpdateXGTokenReqBean();
    final String deviceId = SPUtils.getInstance().getString("xg_device_id");
    final String tlPushCertificate = SPUtils.getInstance().getString("xg_token");
    body.setAppVersion(AppUtils.getAppVersionName());
    body.setDeviceId(deviceId);
    body.setMobile(userName);
    body.setxGToken(tlPushCertificate);
    // The upload is sent only when user name, device id and token are all non-empty; otherwise
    // nothing is sent and no callback runs.
    if (EmptyUtils.isNotEmpty(userName)  && EmptyUtils.isNotEmpty(deviceId) && EmptyUtils.isNotEmpty(tlPushCertificate)) {
      LogUtils.i("uodeteXGToken " + deviceId + "--" + tlPushCertificate);
      httpApi.request(new NetRequest(requestAdapter, body), new EmptyApiCallback(this));
    }
  }

  protected void login(String phone, String code) {
    // A missing device id or token defaults to an empty string, so login still goes out without
    // them, unlike updateXGToken, which skips its request in that case.
    String deviceId = SPUtils.getInstance().getString("xg_device_id","");
    String pushToken = SPUtils.getInstance().getString("xg_token","");
    loginView.showLoading(true);
    LogUtils.d("login" + deviceId + "---" + pushToken );
    doLogin(phone, code, deviceId, pushToken, AppUtils.getAppVersionName(), 1);
  }

  private void doLogin(String phone, String code, String deviceId, String pushToken,
      String appVersion, int smsSendFlag) {
    new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.LOGIN),
        new LoginReqBean(phone, code, deviceId, pushToken, appVersion, smsSendFlag)), new LoginApiCallback(this));
  }

  /**
   * Keeps exactly one stored user: deleteAll before insert leaves a single UserInfo row, and its
   * fields are mirrored into SharedPreferences keys such as "driverId", "driverName", "supplierCd"
   * and "userName" that ModifyPasswordPresenter reads. The true argument makes SPUtils commit each
   * write synchronously.
   */
  void saveUserInfo(UserInfo userInfo) {
    if (userInfo == null) {
      return;
    }
    try {
      DbSessionManager.getSession().getUserInfoDao().deleteAll();
      DbSessionManager.getSession().getUserInfoDao().insert(userInfo);
      SPUtils.getInstance().put("userName", userInfo.getUserName(), true);
      // longValue throws when the driver id is null; the catch then skips this key and the ones
      // after it, while the database insert above has already happened.
      SPUtils.getInstance().put("driverId", userInfo.getDriverId().longValue(), true);
      SPUtils.getInstance().put("loginOutType", userInfo.getLoginOutType(), true);
      SPUtils.getInstance().put("supplierCd", userInfo.getSupplierCd(), true);
      SPUtils.getInstance().put("driverName", userInfo.getDriverName(), true);
      SPUtils.getInstance().put("driverTel", userInfo.getDriverTel(), true);
      SPUtils.getInstance().put("licenseid", userInfo.getLicenseId(), true);
      SPUtils.getInstance().put("vehicleNo", userInfo.getVehicleNo(), true);
      SPUtils.getInstance().put("status", userInfo.getStatus(), true);
      SPUtils.getInstance().put("vehicleStatus", userInfo.getVehicleStatus(), true);
    } catch (Exception e) {
    }

    // This line is outside the try block; a null userInfo returns before reaching it.
    SPUtils.getInstance().put("driverImages", userInfo.getDriverImages(), true);
  }

  /**
   * Loading is shown through the base view before the request; SmsCodeApiCallback hides it again
   * only on cancel.
   */
  void requestSmsCode(String userName) {
    getView().showLoading(true);
    new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.GET_SMS_CODE),
        new SmsCodeReqBean(userName)), new SmsCodeApiCallback(this));
  }
}
