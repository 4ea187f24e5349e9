/*
 * Maps integer error codes to fallback message strings. The static block registers each code once
 * at class load, and getTipsBy looks codes up, returning null for any code never passed to
 * addErrorCode.
 */
package com.qualerel.net.exception;

import java.util.HashMap;

/**
 * Function: HTTP请求异常类相关错误码信息
 */
public class ErrorCode {

    /** 输入错误 */
    public static final int ERROR_CODE_INPUT = -1;
    /** 网络连接相关错误 */
    public static final int ERROR_CODE_CONNECTION = -2;
    /** 重复请求异常 */
    public static final int ERROR_CODE_REDUNDANT = -3;
    /** 请求被取消 */
    public static final int ERROR_CODE_CANCELED = -4;

    /** 未知异常 */
    public static final int ERROR_CODE_UNKNOW = -100;

    protected static final HashMap<Integer, String> CODE_STRING_MAP = new HashMap<Integer, String>();

    static {
        addErrorCode(ERROR_CODE_INPUT);
        addErrorCode(ERROR_CODE_CONNECTION);
        addErrorCode(ERROR_CODE_REDUNDANT);
        addErrorCode(ERROR_CODE_UNKNOW);
    }

    /**
     * The text is generic: for example, code -2 gives "Error code : -2". Registering the same code
     * again overwrites its earlier entry.
     */
    protected static void addErrorCode(int code) {
        CODE_STRING_MAP.put(code, "Error code : " + code);
    }

    public static String getTipsBy(int error_code) {
        return CODE_STRING_MAP.get(error_code);
    }
}
