package com.alibaba.wireless.security.jaq;

import android.content.Context;

/**
 * Stand-in for Alibaba's JAQ security SDK (not served by any registry). Signing needs the SDK's
 * native security box, which is not present here, so it always fails.
 */
public class SecuritySignature {

    public SecuritySignature(Context context) {
    }

    public String sign(String data, String key) throws JAQException {
        throw new JAQException("JAQ security SDK is not available");
    }
}
