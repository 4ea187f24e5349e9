/*
 * Lists the server endpoints the app calls, each as a constant that pairs a service name with a
 * path and a cache option value. The RequestSpec methods below return these values. RequestAdapter
 * is built from one constant, as XGTokenRefresher does with UPDATE_XG_TOKEN. Many constants share
 * a path and differ only by service name, so the pair, not the path alone, picks the endpoint.
 */
package com.qualerel.cardriver.api;

import app.net.request.spec.RequestSpec;

/**
 * 请求接口
 */
public enum ApiAction implements RequestSpec
{
    /**
     * Used by XGTokenRefresher to send the push token, device id, app version and mobile number
     * after login.
     */
    UPDATE_XG_TOKEN("updatexgtoken",
            "saasmobileapi/devicetoken", 16),

    /**
     * Shares the traildata path with UPDATE_LOCATION, and the service name tells the two apart.
     */
    UPDATE_ONLINE_DATA("uploaddriveronlinedata",
            "saasmobileapi/traildata", 16),

    PRE_CUT_DOWN_CAR("getpendingordermininterval",
            "saasmobileapi/driveraccount", 16),

    GET_City("getsubcitylist",
            "saasmobileapi/city ", 16),

    GET_SETTING("getsettings",
            "saasmobileapi/driver ", 16),

    SAVE_SETTING("savesettings",
            "saasmobileapi/driver ", 16),

    SUBMIT2REGISTER("adddriverinfo",
            "saasmobileapi/driveraccount ", 16),

    UPDATE_DRIVER_INFO("updatedriverinfo",
            "saasmobileapi/driveraccount ", 16),

    SUBMIT_PIC("upload",
            "saasmobileapi/file ", 16),

    GET_CAR_LIST("carlist",
            "saasmobileapi/driveraccount ", 16),

    ADD_CAR("vehicleinfo",
            "saasmobileapi/driveraccount ", 16),

    SET_CURRENT_CAR("setcar",
            "saasmobileapi/driveraccount ", 16),

    GET_CAR_TYPE("carmodel",
            "saasmobileapi/driveraccount ", 16),

    GET_DRIVER_INFO("driverinfo",
            "saasmobileapi/driveraccount ", 16),

    LOGIN("checkvalidatecode",
            "saasmobileapi/smsvalidate ", 16),

    LOGOUT("loginout",
            "saasmobileapi/driveraccount", 16),

    FORGOT_PWD("forgetpassword",
            "saasmobileapi/driveraccount", 16),

    MODIFY_PWD("modifypassword",
            "saasmobileapi/driveraccount", 16),

    GET_SMS_CODE("productvalidatecode",
            "saasmobileapi/smsvalidate", 16),

    GET_ORDER_NUM("getordernumber",
            "saasmobileapi/cardriverorder", 16),

    GET_ORDER_LIST("getorderlist",
            "saasmobileapi/cardriverorder", 16),

    DRIVER_SERVICE("driverservice",
            "saasmobileapi/driveraccount", 16),

    GET_ORDER_DETAIL("getorderdetail",
            "saasmobileapi/cardriverorder", 16),

    UPDATE_LOCATION("syncartrail",
            "saasmobileapi/traildata", 16),

    UPDATE_ORDER_STATUS("orderinfocallback",
            "saasmobileapi/cardriverorder", 16),

    UPDATE_PINCHE_SEQ("syncsuborderseq",
            "saasmobileapi/cardriverorder", 16),

    /**
     * The only constant whose path is outside the saasmobileapi prefix; its path names a handler
     * file directly.
     */
    UPGRADE("getappversionupginfo",
            "intergrationsvc/IntergrationSvcHandler.ashx", 16),

    BROADCAST_ORDER_FLAG("setbroadcastflag",
            "saasmobileapi/driveraccount", 16),

    VIE_ORDER("driverordergrab",
            "saasmobileapi/driveraccount", 16),

    BROADCAST_ORDER_DISPLAY_TIME("broadcastdisplayseconds",
            "saasmobileapi/driveraccount", 16),

    GET_SERVER_SYSTEM_TIME("getsystemtime",
            "saasmobileapi/driveraccount", 16),

    GET_BROADCAST_CONFIG("getbroadcastconfig",
            "saasmobileapi/driveraccount", 16),

    VALIDATE_IDCARD("validateidcard",
            "saasmobileapi/driveraccount", 16),

    GET_ALL_LINE("getallline",
            "saasmobileapi/driveraccount", 16),

    GET_GRAB_ORDER_LIST("getgraborderlist",
            "saasmobileapi/driveraccount", 16),

    /**
     * This constant and UPLOAD_PHOTO use the bare prefix as their path, so only the service name
     * separates their endpoints.
     */
    GET_UPLOAD_STATUS("getdriverstatus",
            "saasmobileapi/", 16),

    UPLOAD_PHOTO("uploaddriverstatus",
            "saasmobileapi/", 16),

    GET_TOTAL_ORDER_LIST("gettotalorderlist",
            "saasmobileapi/cardriverorder", 16),

    GET_DRIVER_ACCOUNT_BALANCE("getdriveraccountbalance",
            "saasmobileapi/driveraccount", 16),

    GET_DRIVER_BILL("getdriverbill",
            "saasmobileapi/driveraccount", 16),

    GET_BANK_CARD_LIST("getdriverbankcard",
            "saasmobileapi/driveraccount", 16),

    ADD_BANK_CARD("adddriverbankcard",
            "saasmobileapi/driveraccount", 16),

    Get_BANK_CARD_OPEN_LIST("getdriverdepositbanklist",
            "saasmobileapi/driveraccount", 16),

    UNBIND_BANK_CARD("deletedriverbankcard",
            "saasmobileapi/driveraccount", 16),

    SET_CASH_SECRET("initwithdrawpwd",
            "saasmobileapi/driveraccount", 16),

    VALIDATE_CASH_SECRET("validatewithdrawalpassword",
            "saasmobileapi/driveraccount", 16),

    RESET_CASH_SECRET("resetwithdrawpwd",
            "saasmobileapi/driveraccount", 16),

    GET_CASH_MONEY("withdrawal",
            "saasmobileapi/driveraccount", 16),

    GET_CASH_PROGRESS("getwithdrawallist",
            "saasmobileapi/driveraccount", 16),

    AUTH_BANK_CARD("authenticationbankcard",
            "saasmobileapi/driveraccount", 16),

    VALIDATE_WITHDRAW("validatewithdrawal",
            "saasmobileapi/driveraccount", 16),

    /**
     * Has the same service name as GET_ORDER_LIST but a different path, so the two constants reach
     * separate endpoints even though both use getorderlist.
     */
    GET_ORDER_LIST_NEW("getorderlist",
            "saasmobileapi/order", 16),

    GET_SUPPORT_INFO("getaccountinfo",
            "saasmobileapi/accountinfo", 16),

    /**
     * The drivernotice constants use generic service names (list, delete, read) that identify an
     * endpoint only together with their path.
     */
    GET_NOTICE_LIST("list",
            "saasmobileapi/drivernotice", 16),

    DELETE_NOTICE_ITEM("delete",
            "saasmobileapi/drivernotice", 16),

    READ_NOTICE_ITEM("read",
            "saasmobileapi/drivernotice", 16),

    GET_SERVICE_LINES("getservicelines",
            "saasmobileapi/driver", 16),

    ORDER_JOIN_SWITCH("joinswitch",
            "saasmobileapi/order", 16),

    GET_REGIST_SUPPLIER_CODE("getregistsuppliercode",
            "saasmobileapi/driveraccount", 16),

    GET_LINE_CITIES("getlinecities",
            "saasmobileapi/city", 16),

    /**
     * The semicolon ends the constant list, and each constant above passes 16 as its cache flags.
     */
    CHECK_SVODE("checksvcode",
            "saasmobileapi/driveraccount", 16);

    /**
     * Set once in the constructor, so a constant's service name, path and flags never change.
     */
    final String serviceName;
    final String path;
    final int cacheFlags;

    /**
     * Arguments arrive in the order service name, path, cache flags, matching every constant
     * above.
     */
    ApiAction(String serviceName, String path,int cacheFlags)
    {
        this.serviceName = serviceName;
        this.path = path;
        this.cacheFlags = cacheFlags;
    }

    /**
     * Returns the path, not the service name, so action() for UPDATE_XG_TOKEN yields
     * saasmobileapi/devicetoken.
     */
    @Override
    public String action()
    {
        return path;
    }

    @Override
    public int cacheOptions()
    {
        // Returns 16 for every constant, since all of them pass that value.
        return cacheFlags;
    }

    @Override
    public String serviceName()
    {
        // The service name, for example updatexgtoken for UPDATE_XG_TOKEN, is what separates
        // constants that share a path.
        return serviceName;
    }
}
