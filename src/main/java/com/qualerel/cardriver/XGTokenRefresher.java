/*
 * Reacts to a push registration result by sending the stored XG token to the server. It returns
 * early unless registration succeeded and the login flag in SPUtils is set. It then reads the
 * saved username, device id and token into an UpdateXGTokenReqBean and sends it as UPDATE_XG_TOKEN
 * through HttpApi, with the response going to NetCallbackAdapter.
 */
package com.qualerel.cardriver;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;


import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.beans.RegisterXGInfo;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.UpdateXGTokenReqBean;

import io.reactivex.functions.Consumer;

class XGTokenRefresher implements Consumer<RegisterXGInfo>
{
    final BaseActivity activity;

    XGTokenRefresher(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(RegisterXGInfo registerXGInfo) throws Exception
    {
        LogUtils.e("BaseActivity收到注册回调" + registerXGInfo.isSuccess());
        if (registerXGInfo == null || !registerXGInfo.isSuccess())
            return;
        // 检查是否已经登录
        if (!SPUtils.getInstance().getBoolean("isLogined", false))
        {

            // isLogined defaults to false, so a flag that was never saved also skips the upload.
            return;
        }
        LogUtils.dTag("dev","updeteXGToken1");

        // mobile 司机号码
        String userName = SPUtils.getInstance().getString("userName");
        HttpApi api = new HttpApi();
        RequestAdapter ra = new RequestAdapter(ApiAction.UPDATE_XG_TOKEN);
        UpdateXGTokenReqBean beanUpdateXgToken = new UpdateXGTokenReqBean();
        String deviceId = SPUtils.getInstance().getString("xg_device_id");
        String token = SPUtils.getInstance().getString("xg_token");
        // The bean is filled even when the check below skips the request.
        beanUpdateXgToken.setAppVersion(AppUtils.getAppVersionName());
        beanUpdateXgToken.setDeviceId(deviceId);
        beanUpdateXgToken.setMobile(userName);
        beanUpdateXgToken.setxGToken(token);
        // All three values must be non-empty. If any is missing, for example a token not yet
        // saved, the method ends without a request or log.
        if (EmptyUtils.isNotEmpty(userName) && EmptyUtils
                .isNotEmpty(deviceId)
                && EmptyUtils.isNotEmpty(token))
        {
            LogUtils.i("BaseActivity de" + deviceId + "--"
                    + token);
            api.request(RequestFactory.create(ra,
                    beanUpdateXgToken), new NetCallbackAdapter(this));
        }
    }
}
