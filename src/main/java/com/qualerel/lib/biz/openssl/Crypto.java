/*
 * Loads a native library through ReLinker and exposes native byte-array encrypt and decrypt pairs
 * for HTTP, general, tracking and TrainHy data.
 */
package com.qualerel.lib.biz.openssl;

import android.content.Context;

public class Crypto {

    public static final void init(Context context) {
        // init must run before any native method is called, or those calls throw
        // UnsatisfiedLinkError.
        ReLinker.loadLibrary(context.getApplicationContext(),"armeabi","tacb_ccdreyfpgtho");
    }

    // 加密
    public static final native byte[] encryptHttp(String json);
    // 解密
    public static final native byte[] decryptHttp(byte[] response);

    //加密
    public static final native byte[] encrypt(String data);
    //解密
    public static final native byte[] decrypt(byte[] encrypt);

    //客户端跟踪加密
    public static final native byte[] encryptTrack(String data);
    //客户端跟踪解密
    public static final native byte[] decryptTrack(byte[] encrypt);

    //TrainHy 加密
    public static final native byte[] encryptTrainHy(String data);
    //TrainHy 解密
    public static final native byte[] decryptTrainHy(byte[] encrypt);

}
