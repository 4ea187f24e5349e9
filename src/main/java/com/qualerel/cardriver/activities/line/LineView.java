/*
 * Callbacks a line-screen presenter drives on its view, added to the loading-state methods from
 * BaseView.LoadingView: settings, support info, load finished, and an error message.
 */
package com.qualerel.cardriver.activities.line;

import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.resbeans.GetSettingResBean;
import com.qualerel.cardriver.net.resbeans.GetSupportInfoResBean;

interface LineView extends BaseView.LoadingView {
    void showSetting(GetSettingResBean.DataBean data);

    void showSupportInfo(GetSupportInfoResBean.DataBean data);

    void onDataLoaded();

    void onError(String error);
}
