/*
 * Starts the line screen's network calls: loading settings, saving settings and loading support
 * info. Each call uses a fresh HttpApi and a callback that holds this presenter and reports back
 * through view5. The driver and supplier identifiers come from the shared-preferences store, not
 * from the caller.
 */
package com.qualerel.cardriver.activities.line;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.GetSettingReqBean;
import com.qualerel.cardriver.net.reqbeans.GetSupportInfoReqBean;
import com.qualerel.cardriver.net.reqbeans.SaveSettingReqBean;

class LinePresenter extends BasePresenter<BaseView> {
    LineView view5;

    LinePresenter(BaseView baseView) {
        super(baseView);
        // The view passed in must also implement LineView, or this cast throws ClassCastException
        // at construction.
        this.view5 = (LineView) baseView;
    }

    void loadSetting() {
        // driverId is stored as a long and sent as its decimal string, so 1024 becomes "1024".
        String valueOf = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String string = SPUtils.getInstance().getString("supplierCd");
        HttpApi httpApi = new HttpApi();
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.GET_SETTING);
        GetSettingReqBean getSettingReqBean = new GetSettingReqBean();
        getSettingReqBean.setDriverId(valueOf);
        getSettingReqBean.setSupplierCd(string);
        httpApi.request(RequestFactory.create(requestAdapter, getSettingReqBean), new GetSettingCallback(this));
    }

    void saveSetting(SaveSettingReqBean saveSettingReqBean) {
        // The request bean is sent exactly as given, so the caller is responsible for filling it
        // in.
        new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.SAVE_SETTING), saveSettingReqBean), new SaveSettingCallback(this));
    }

    void loadSupportInfo() {
        String string = SPUtils.getInstance().getString("supplierCd");
        new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.GET_SUPPORT_INFO), new GetSupportInfoReqBean(string)), new GetSupportInfoCallback(this));
    }
}
