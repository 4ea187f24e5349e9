/*
 * Holds the payload of a pass-through push message as a Serializable bean. Per the field comments,
 * its fields cover several message kinds: booked orders, batch dispatch, order grabbing and
 * backend notices. Nearly all values, including the push and message types, are kept as strings;
 * carModelId is the only int. A nested NoticeInfo repeats the notice read ID and content and adds
 * a title. NoticeInfo must also be Serializable, because Java serialization writes it as part of
 * the outer object.
 */
package com.qualerel.cardriver.beans;

import java.io.Serializable;

/**
 * @function 信鸽推送透传消息内容bean
 */
public class XgCustomContentBean implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8454451729258983347L;
    //推送类型
    private String pushtype;
    //预约单：终点地址
    private String endaddress;
    //预约单：终点地址所属城市
    private String endcity;
    //批量派单：产品名称
    private String productname;
    //车型标示ID
    private int carModelId;
    //预约单：出发时间
    private String startingtime;
    //后台通知：推送标题
    private String title;
    //消息类型
    private String msgtype;
    private String orderno;
    //预约单：起点地址
    private String startaddress;
    /**
     * URLs are plain strings; this class does no parsing or checking of them.
     */
    private String url;
    /**
     * Times such as pushtime and expiretime are kept as unparsed strings.
     */
    private String pushtime;
    //抢单：起点城市
    private String startcity;
    //抢单：发车最晚时间
    private String laststartingtime;
    private String ordertype;
    private String content;
    private String expiretime;
    private String picurl;
    //系统通知已读ID
    private String rideNoticeReadId;
    //PUSH推送内容
    private String rideNoticeContent;

    /**
     * Nested notice block; its read ID and content are separate from the top-level fields of the
     * same names, and nothing here keeps them in sync.
     */
    private NoticeInfo customdataex;

    public int getCarModelId() {
        return carModelId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the nested block, or null if it was never set.
     */
    public NoticeInfo getCustomdataex() {
        return customdataex;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public String getEndcity() {
        return endcity;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getLaststartingtime() {
        return laststartingtime;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getProductname() {
        return productname;
    }

    public String getPushtime() {
        return pushtime;
    }

    /**
     * Returns the push type string as stored, which may be null.
     */
    public String getPushtype() {
        return pushtype;
    }

    public String getRideNoticeContent() {
        return rideNoticeContent;
    }

    public String getRideNoticeReadId() {
        return rideNoticeReadId;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getStartcity() {
        return startcity;
    }

    public String getStartingtime() {
        return startingtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomdataex(NoticeInfo customdataex) {
        this.customdataex = customdataex;
    }

    public void setEndaddress(String endaddress) {
        this.endaddress = endaddress;
    }

    public void setEndcity(String endcity) {
        this.endcity = endcity;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public void setLaststartingtime(String laststartingtime) {
        this.laststartingtime = laststartingtime;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public void setRideNoticeContent(String rideNoticeContent) {
        this.rideNoticeContent = rideNoticeContent;
    }

    public void setRideNoticeReadId(String rideNoticeReadId) {
        this.rideNoticeReadId = rideNoticeReadId;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public void setStartcity(String startcity) {
        this.startcity = startcity;
    }

    public void setStartingtime(String startingtime) {
        this.startingtime = startingtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Prints every field for logging; the nested block goes through NoticeInfo.toString, which
     * leaves out the title.
     */
    @Override
    public String toString() {
        return "XgCustomContentBean{" +
                "pushtype='" + pushtype + '\'' +
                ", endaddress='" + endaddress + '\'' +
                ", endcity='" + endcity + '\'' +
                ", productname='" + productname + '\'' +
                ", carModelId=" + carModelId +
                ", startingtime='" + startingtime + '\'' +
                ", title='" + title + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", orderno='" + orderno + '\'' +
                ", startaddress='" + startaddress + '\'' +
                ", url='" + url + '\'' +
                ", pushtime='" + pushtime + '\'' +
                ", startcity='" + startcity + '\'' +
                ", laststartingtime='" + laststartingtime + '\'' +
                ", ordertype='" + ordertype + '\'' +
                ", content='" + content + '\'' +
                ", expiretime='" + expiretime + '\'' +
                ", picurl='" + picurl + '\'' +
                ", rideNoticeReadId='" + rideNoticeReadId + '\'' +
                ", rideNoticeContent='" + rideNoticeContent + '\'' +
                ", customdataex=" + customdataex +
                '}';
    }

    /**
     * Serializable notice holder with getters for read ID, content and title. Java serialization
     * restores all three fields, including the title, which has no setter.
     */
    public static class NoticeInfo implements Serializable {

        /**
         * Its own version number, checked separately from the outer class when a serialized notice
         * is read back.
         */
        private static final long serialVersionUID = -8481765883961266733L;
        //系统通知已读ID
        private String rideNoticeReadId;
        //PUSH推送内容
        private String rideNoticeContent;
        //系统通知标题
        private String rideNoticeTitle;

        /**
         * Returns the title as stored; it is null on an instance built with the default
         * constructor, since no method in this class sets it.
         */
        public String getRideNoticeTitle() {
            return rideNoticeTitle;
        }

        public String getRideNoticeContent() {
            return rideNoticeContent;
        }

        public String getRideNoticeReadId() {
            return rideNoticeReadId;
        }

        public void setRideNoticeContent(String rideNoticeContent) {
            this.rideNoticeContent = rideNoticeContent;
        }

        public void setRideNoticeReadId(String rideNoticeReadId) {
            this.rideNoticeReadId = rideNoticeReadId;
        }

        /**
         * Prints the read ID and content only; the title is left out of the output.
         */
        @Override
        public String toString() {
            return "NoticeInfo{" +
                    "rideNoticeReadId='" + rideNoticeReadId + '\'' +
                    ", rideNoticeContent='" + rideNoticeContent + '\'' +
                    '}';
        }
    }
}
