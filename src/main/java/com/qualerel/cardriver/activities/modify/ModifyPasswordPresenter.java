/*
 * Sends a password change for the logged-in driver. The id, name, supplier code, phone and device
 * id are read from SharedPreferences keys written at login by LoginPresenter.saveUserInfo and
 * LoginApiCallback, and the result reaches the view through ModifyApiCallback.
 */
package com.qualerel.cardriver.activities.modify;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.ModifyPwdReqBean;

class ModifyPasswordPresenter extends BasePresenter<BaseView> {

    ModifyPasswordView passwordView;

    ModifyPasswordPresenter(BaseView view) {
        super(view);
        // The view must also implement ModifyPasswordView, or this cast throws at construction.
        this.passwordView = (ModifyPasswordView) view;
    }

    void modifyPassword(String oldPassword, String newPassword) {
        // SPUtils.getLong returns -1 when "driverId" was never saved, so the request then carries
        // "-1"; the string keys default to an empty string.
        String driverId = SPUtils.getInstance().getLong("driverId") + "";
        String driverCd = SPUtils.getInstance().getString("deviceId");
        String driverName = SPUtils.getInstance().getString("driverName");
        String supplier = SPUtils.getInstance().getString("supplierCd");
        String phone = SPUtils.getInstance().getString("userName");
        passwordView.showLoading(true);
        new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.MODIFY_PWD),
                new ModifyPwdReqBean(driverId, driverName, oldPassword, newPassword,
                        driverCd, supplier, phone)), new ModifyApiCallback(this));
    }
}
