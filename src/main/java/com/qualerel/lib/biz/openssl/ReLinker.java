/*
 * Returns false for a null or empty library name, or when System.loadLibrary throws
 * UnsatisfiedLinkError; any other error still propagates to the caller.
 */
package com.qualerel.lib.biz.openssl;

import android.content.Context;
import android.text.TextUtils;

/**
 * Loads a native library of the app; reports false when it is absent for this device.
 */
public class ReLinker {

    public static boolean loadLibrary(Context context, String abi, String library) {
        if (TextUtils.isEmpty(library)) {
            return false;
        }
        try {
            System.loadLibrary(library);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
