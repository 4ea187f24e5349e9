/*
 * Handles the reply to checkUpgrade2. It stores the tips and download link on the presenter and
 * saves the latest version number. The upgrade dialog opens only when the server's version code is
 * higher than the installed one. It extends RequestListenerAdapter and overrides onResponse alone.
 */
package com.qualerel.cardriver.activities;

import net.rentarex.RequestListenerAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.net.resbeans.UpgradeResBean;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class UpgradeCallback extends RequestListenerAdapter {
    final DriverHomePresenter presenter;

    UpgradeCallback(DriverHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo requestInfo) {
        UpgradeResBean resBean = response.getResponseBody(UpgradeResBean.class);
        // If no body can be parsed the method stops here, leaving the presenter's fields as they
        // were.
        if (resBean == null) {
            return;
        }
        presenter.upgradeTips = resBean.getUpgradeTips();
        presenter.downloadUrl = resBean.getDownloadUrl();
        // Example: a download link u with latest version number 2.1 becomes u?v=2.1.
        presenter.downloadUrl += "?v=" + resBean.getLatestVersionNum();
        // Saved under last_version even when no dialog follows.
        SPUtils.getInstance().put("last_version", resBean.getLatestVersionNum());
        String upgradeType = resBean.getUpgradeType();
        // Example: installed code 10 and latest code 11 opens the dialog; equal codes show
        // nothing.
        if(AppUtils.getAppVersionCode()<resBean.getLatestVersionCode()){
            presenter.view2.showUpgradeDialog(upgradeType, presenter.downloadUrl, presenter.upgradeTips, resBean.getLatestVersionNum());
        }

    }
}
