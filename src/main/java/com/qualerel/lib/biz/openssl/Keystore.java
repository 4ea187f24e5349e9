package com.qualerel.lib.biz.openssl;

/**
 * Key material held by the native library that Crypto.init loads.
 */
public class Keystore {

    // 签名密钥
    public static final native String getSecureKey();
}
