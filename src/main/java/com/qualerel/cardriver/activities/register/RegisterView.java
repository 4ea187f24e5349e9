/*
 * Screen contract the registration presenter casts its view to, extending the base activity view
 * with hooks for success, car types, SMS code, result codes and error messages.
 */
package com.qualerel.cardriver.activities.register;

import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;

interface RegisterView extends BaseView.ActivityView {
    void onRegisterSuccess();
    void onSubmitSuccess();
    void showCarTypes(GetCarTypeResBean bean);
    void showSmsCode(String message);
    void showRegisterResult(Integer code, String message);
    void showMessage(String message);
    void showIdCardError(String message);
    void onError(String errorMsg);
}
