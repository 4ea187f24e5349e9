/*
 * Adds response checking to request signing. A non-200 status throws -51. A 200 response must
 * carry a "secver" header equal to the subclass version and a "reqdata" header equal to the MD5 of
 * the body plus the salt; otherwise -40 or -41 is thrown with the body attached.
 */
package app.net.request.signing;

import android.text.TextUtils;

import app.net.error.BodyHttpException;
import com.qualerel.cardriver.tools.utils.Md5Util;

import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;

/**
 * @Description 带响应签名处理的拦截器
 */
public abstract class ResponseSignatureInterceptor extends SignatureInterceptor {
    @Override
    public void onResponse(RealResponse response) throws HttpException {
        // 验证数据
        int httpCode = response.code();
        // Only exactly 200 passes; any other status, including other 2xx codes, is treated as a
        // network failure.
        if (response.code() != 200) {
            // 非 200-OK 为 网络问题
            throw new HttpException(-51, String.format("HTTP CODE IS %d", httpCode));
        } else {
            String secVer = response.header("secver");
            String reqData = response.header("reqdata");
            // The version is compared as a decimal string, so version 4 expects the header to read
            // "4"; a missing header fails.
            if (!TextUtils.equals(String.valueOf(getVersion()), secVer)) {
                throw new BodyHttpException(-40, response.body().string(), "SecureException sec-ver invalid! ");
            } else if (!TextUtils.equals(Md5Util.md5(response.body().string() + getSalt()), reqData)) {
                throw new BodyHttpException(-41, response.body().string(),
                        "SecureException req-data invalid!");
            }
        }
    }

    protected abstract String getSalt();
}
