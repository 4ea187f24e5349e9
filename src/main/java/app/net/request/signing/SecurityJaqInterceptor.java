/*
 * Extends the session interceptor so every request gets the session, version and MD5 headers
 * first, and then an "alisign" header. The header always gets a value: a fixed default is used
 * when SDK initialisation does not return 0, when the body string is null, or when a JAQException
 * is thrown.
 */
package app.net.request.signing;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.alibaba.wireless.security.jaq.SecuritySignature;
import com.qualerel.lib.biz.openssl.Keystore;
import com.qualerel.net.RealRequest;
import com.qualerel.net.exception.HttpException;

/**
 * @Description 为请求添加阿里签名 alisign
 */
public class SecurityJaqInterceptor extends SessionInterceptor {
    @Override
    public void onRequest(RealRequest request) throws HttpException {
        super.onRequest(request);
        // 签名不可用时使用的默认值
        String aliSign = "ALISIGN_DEFAULT_PLACEHOLDER";
        try {
            // Initialisation runs on every request, and only a return value of 0 leads to signing
            // with the secure key.
            if (SecurityInit.Initialize(getContext()) == 0) {
                SecuritySignature signature = new SecuritySignature(getContext());
                String data = request.body().string();
                if (data != null) {
                    aliSign = signature.sign(data, Keystore.getSecureKey());
                }
            }
        } catch (JAQException e) {
            e.printStackTrace();
        }

        // Added outside the try block, so the header is present even when signing failed.
        request.headers().addHeader("alisign", aliSign);
    }

    /**
     * Overrides the session version 4, so these requests send secver 5 and their responses must
     * also carry 5.
     */
    @Override
    protected int getVersion() {
        return 0x5;
    }
}
