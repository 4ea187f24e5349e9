/*
 * Runs the user-center requests. Each method reads the driver's cached identity from SPUtils,
 * builds a request bean for one ApiAction and sends it through a new HttpApi. A callback class
 * then reports the result back through userCenterView. The upgrade callback also writes
 * upgradeTips and downloadUrl on this presenter. Besides requests, the presenter starts the system
 * crop action for a picked image.
 */
package com.qualerel.cardriver.activities.center;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.orders.broadcast.bean.SetOrderBroadcastBean;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.GetDriverInfoReqBean;
import com.qualerel.cardriver.net.reqbeans.LogoutReqBean;
import com.qualerel.cardriver.net.reqbeans.UpgradeReqBean;

class UserCenterPresenter extends BasePresenter<BaseView> {

    /**
     * Written by UpgradeCallback when an upgrade reply arrives.
     */
    String upgradeTips;
    /**
     * Holds the download address with the latest version appended as a ?v= query value.
     */
    String downloadUrl;
    UserCenterView userCenterView;

    UserCenterPresenter(BaseView view) {
        super(view);
        // The view must implement UserCenterView; any other BaseView makes this cast throw
        // ClassCastException.
        this.userCenterView = (UserCenterView) view;
    }

    /**
     * 登出
     */
    void logout() {
        // The cached driver id is stored as a long and sent as its decimal string.
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        String driverName = SPUtils.getInstance().getString("driverName");
        String userName = SPUtils.getInstance().getString("userName");
        // Loading is shown before sending; the logout bean is built from the four cached values
        // read above.
        userCenterView.showLoading(true);
        new HttpApi().request(RequestFactory.create(new
                RequestAdapter(ApiAction.LOGOUT), new LogoutReqBean(driverId, userName, supplierCd, driverName)), new LogoutCallback(this));
    }

    /**
     * 获取driver信息
     */
    void fetchDriverInfo() {
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        String userName = SPUtils.getInstance().getString("userName");
        userCenterView.showLoading(true);
        // Unlike logout, this request carries no driver name.
        new HttpApi().request(RequestFactory.create(new RequestAdapter(ApiAction.GET_DRIVER_INFO),
                new GetDriverInfoReqBean(userName, supplierCd, driverId, 1)), new GetDriverInfoCallback(this));
    }

    /**
     * 裁剪图片
     */
    void cropImage(Uri uri, int requestCode) {
        // The crop result comes back to the activity's onActivityResult under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // return-data asks for the cropped image to be placed in the result Intent.
        intent.putExtra("return-data", true);
        userCenterView.getActivity2().startActivityForResult(intent, requestCode);
    }

    /**
     * 检测升级
     */
    void checkUpgrade() {
        //清空下载目录
        FileUtils.deleteAllInDir(userCenterView.getActivity2().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        RequestAdapter adapter = new RequestAdapter(ApiAction.UPGRADE);
        HttpApi httpApi = new HttpApi();
        // The version name is passed twice, followed by the version code as a string; no loading
        // indicator is shown for this request.
        httpApi.request(RequestFactory.create(adapter, new UpgradeReqBean
                (AppUtils.getAppVersionName(), AppUtils.getAppVersionName(), String
                        .valueOf(AppUtils.getAppVersionCode()))), new UpgradeCallback(this));
    }

    /**
     * 是否允许接单广播
     *
     * @param allow State
     */
    void setOrderBroadcast(int allow) {
        // The allow value is copied into the bean unchanged; BroadcastCallback later reports true
        // only for a code of "200".
        userCenterView.showLoading(true);
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String userName = SPUtils.getInstance().getString("userName");
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        RequestAdapter adapter = new RequestAdapter(ApiAction.BROADCAST_ORDER_FLAG);
        HttpApi httpApi = new HttpApi();
        SetOrderBroadcastBean requestBody = new SetOrderBroadcastBean();
        requestBody.setDriverId(driverId);
        requestBody.setLoginName(userName);
        requestBody.setSupplierCd(supplierCd);
        requestBody.setAllowOrderBroadcast(allow);
        httpApi.request(RequestFactory.create(adapter, requestBody), new BroadcastCallback(this));
    }

    void release() {

    }
}
