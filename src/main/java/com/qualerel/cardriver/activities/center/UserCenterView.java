/*
 * Callbacks that the user-center presenter and its request callbacks use to push results, errors
 * and logout outcomes back to the screen.
 */
package com.qualerel.cardriver.activities.center;

import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.resbeans.GetDriverInfoResBean;

interface UserCenterView extends BaseView.LoadingView {

  void showDriverInfo(GetDriverInfoResBean infoResBean);

  void showUpgradeInfo(String upgradeType, String downloadUrl, String upgradeTips, String
          versionNum);

  void setBroadcastResult(boolean allow);

  void onError(String errorMsg);

  void onLogoutSuccess();

  void onLogoutError(String msg);

}
