package com.alibaba.wireless.security.jaq;

import android.content.Context;

/**
 * Stand-in for Alibaba's JAQ security SDK (not served by any registry). The SDK is not present,
 * so initialisation reports failure (non-zero) and callers fall back to their default.
 */
public class SecurityInit {

    public static int Initialize(Context context) throws JAQException {
        return -1;
    }
}
