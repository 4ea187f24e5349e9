/*
 * Checked exception that carries an integer error code with its message, so callers can branch on
 * getErrorCode instead of parsing text.
 */
package com.qualerel.net.exception;

/**
 * - HTTP异常
 *
 */
public class HttpException extends Exception {

    private int mErrCode;

    /**
     * The message comes from ErrorCode, so it is null for a code that was never registered there.
     */
    public HttpException(int code) {
        this(code, ErrorCode.getTipsBy(code));
    }

    public HttpException(int error_code, String message, Throwable throwable) {
        super(message, throwable);
        mErrCode = error_code;
    }

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        mErrCode = code;
    }

    public int getErrorCode() {
        return mErrCode;
    }
}
