/*
 * Packages an error code with a raw message and a user-facing Chinese description chosen from that
 * code. It is built either from a bare code or from an HttpException, whose code and message it
 * copies.
 */
package com.qualerel.netframe.entity;

import com.qualerel.net.exception.HttpException;

public class ErrorInfo {

    private int code;
    private String msg;
    private String desc;
    private int type;
    private HttpException err;

    public ErrorInfo(int errCode) {
        this(errCode, null);
    }

    public HttpException err() {
        return err;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getMessage() {
        return msg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMessage(String errMsg) {
        this.msg = errMsg;
    }

    public ErrorInfo(int errCode, String errMsg) {
        this.code = errCode;
        this.msg = errMsg;

        // A null message becomes generic text: code -2 gives "Error code : -2".
        if (errMsg == null) {
            this.msg = "Error code : " + errCode;
        }

        this.desc = getErrDesc(errCode);
    }

    /**
     * Here the message is taken as is and may stay null; err must not be null.
     */
    public ErrorInfo(HttpException err) {
        this.err = err;
        this.code = err.getErrorCode();
        this.msg = err.getMessage();
        this.desc = getErrDesc(err.getErrorCode());
    }


    /**
     * Groups codes into a few descriptions: -1, -30, -40 and -41 share one, -2 and -3 share
     * another, and any unlisted code, such as -4 or -100, gets the default.
     */
    private static String getErrDesc(int errorCode) {
        switch (errorCode) {
        case -1:
        case -41:
        case -40:
        case -30:
            return "页面加载失败";

        case -50:
            return "网络连接失败，请检查一下网络设置";

        case -51:
            return "服务器偷懒了，先去其他页面逛逛吧";

        case -2:
        case -3:
            return "网络不给力，再试试";

        default:
            return "服务器暂无响应，请稍后再试";
        }
    }
}
