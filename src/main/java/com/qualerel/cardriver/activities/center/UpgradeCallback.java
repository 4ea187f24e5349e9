/*
 * Handles the upgrade-check reply. It stores the tips and a version-tagged download URL on the
 * presenter. It then either offers an upgrade or shows a message that ends with the installed
 * version name.
 */
package com.qualerel.cardriver.activities.center;

import net.rentarex.RequestListener;

import com.blankj.utilcode.util.AppUtils;
import com.qualerel.cardriver.net.resbeans.UpgradeResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

class UpgradeCallback implements RequestListener {
    final UserCenterPresenter presenter;

    UpgradeCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JsonResponse response, RequestInfo info) {
        UpgradeResBean resBean = response.getResponseBody(UpgradeResBean.class);
        presenter.upgradeTips = resBean.getUpgradeTips();
        presenter.downloadUrl = resBean.getDownloadUrl();
        // The latest version string is appended as a query value, so a URL D and a version N
        // become D?v=N.
        presenter.downloadUrl = presenter.downloadUrl + "?v=" + resBean.getLatestVersionNum();
        String upgradeType = resBean.getUpgradeType();
        //判断版本
        if (AppUtils.getAppVersionCode() < resBean.getLatestVersionCode()) {
            presenter.userCenterView.showUpgradeInfo(upgradeType, presenter.downloadUrl, presenter
                    .upgradeTips, resBean.getLatestVersionNum());
        } else {
            presenter.userCenterView.onError(response.getRspDesc() + "\n当前版本" + ":" + AppUtils.getAppVersionName());
        }
    }

    @Override
    public void onSuccess(JsonResponse response, RequestInfo info) {
        // Every failure path builds the same text: a description, a newline, a current-version
        // label and the installed version name.
        presenter.userCenterView.onError(response.getRspDesc() + "\n当前版本" + ":" + AppUtils.getAppVersionName());
    }

    @Override
    public void onError(ErrorInfo error, RequestInfo info) {
        presenter.userCenterView.onError(error.getDesc() + "\n当前版本" + ":" + AppUtils.getAppVersionName());
    }

    @Override
    public void onCancel(CancelInfo cancel) {
        presenter.userCenterView.onError(cancel.getDesc() + "\n当前版本" + ":" + AppUtils.getAppVersionName());
    }
}
