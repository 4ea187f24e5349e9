package com.qualerel.cardriver.net.resbeans;

import com.qualerel.cardriver.db.beans.UserInfo;

/**
 * 验证码登录结果：code "200"为已注册司机，"2003"为新用户
 */
public class LoginResBean {

    private String code;
    private String msg;
    private UserInfo content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getContent() {
        return content;
    }
}
