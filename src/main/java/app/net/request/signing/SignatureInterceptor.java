/*
 * Adds a "secver" header with the subclass version and a "reqdata" header holding the MD5 of the
 * body string followed by the sign key. Response checks then compare against these same header
 * names.
 */
package app.net.request.signing;

import com.qualerel.cardriver.tools.utils.Md5Util;

import com.qualerel.net.RealHeaders;
import com.qualerel.net.RealRequest;
import com.qualerel.net.exception.HttpException;

/**
 * @Description 为请求添加签名版本与签名数据
 */
public abstract class SignatureInterceptor extends NoopInterceptor {
    @Override
    public void onRequest(RealRequest request) throws HttpException {
        super.onRequest(request);
        RealHeaders headers = request.headers();
        int version = getVersion();
        headers.addHeader("secver", String.valueOf(version));
        // Assumes the request has a body; a request without one fails here after the null check.
        final String requestBody = request.body().string();
        headers.addHeader("reqdata", Md5Util.md5(requestBody + getSignKey()));
    }

    protected abstract String getSignKey();

    protected abstract int getVersion();
}
