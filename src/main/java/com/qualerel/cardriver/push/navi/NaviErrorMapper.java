package com.qualerel.cardriver.push.navi;

/**
 * 算路错误码 → 说明文字，仅用于日志。
 */
public class NaviErrorMapper {

    public static String errorMessage(int errorCode) {
        switch (errorCode) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 10:
                return "起点附近没有找到道路";
            case 11:
                return "没有找到通向终点的道路";
            case 12:
                return "没有找到通向途经点的道路";
            case 13:
                return "用户key非法或过期";
            case 17:
                return "请求超出配额";
            case 18:
                return "请求参数非法";
            default:
                return "未知错误(" + errorCode + ")";
        }
    }
}
