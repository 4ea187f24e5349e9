/*
 * Static helpers for the driver app: date and duration formatting, order-status labels and map
 * icons, clipboard, calling, avatar picking, plate validation, click throttling, and
 * journey-status upload. The heaviest path is uploadJourneyStatus. It reads driver and location
 * values from SPUtils, finds the current sub order and possibly the one after it, builds one
 * status request plus location records, and passes both to the DriverPresenter. The two click
 * helpers keep static timestamps shared by every caller in the process, with no synchronization.
 */
package com.qualerel.cardriver.tools.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.beans.JourneySubmitLocationBean;
import com.qualerel.cardriver.mvp.DriverPresenter;
import com.qualerel.cardriver.net.reqbeans.JourneyUpdateStatusReqBody;
import com.qualerel.cardriver.net.reqbeans.JourneyUpdateStatusSubBean;
import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqSubBean;
import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;
import com.qualerel.cardriver.push.RxBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 描述: 业务相关工具类
 */
public class ClickUtils {
    /**
     * Wall-clock time of the last click isRapidRepeat accepted, in milliseconds; 0 until the first
     * call.
     */
    private static long lastClickTime;

    /**
     * 数组个数为该功能的点击次数
     */
    private static long[] clickTimes = new long[5];

    /**
     * dateTime is in seconds and offset in minutes, and the offset is subtracted; an offset of 30
     * prints the instant 1800000 ms earlier, in the device time zone.
     */
    public static String formatDateTimeOffset(long dateTime, int offset) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        long millis = dateTime * 1000 - offset * 60 * 1000;
        return dateFormatter.format(millis);
    }

    public static String currentDateTime() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINESE);
        long millis = System.currentTimeMillis();
        return dateFormatter.format(millis);
    }

    /**
     * Takes epoch milliseconds, unlike the seconds-based formatters in this class.
     */
    public static String formatHourMinute(long milliseconds) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        return dateFormatter.format(milliseconds);
    }

    public static String formatRelativeDate(long milliseconds) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd", Locale.CHINESE);
        String date1 = dateFormatter.format(milliseconds);
        String today = dateFormatter.format(System.currentTimeMillis());
        // Yesterday and tomorrow are taken as exactly 24 hours before and after now.
        String tomorrow = dateFormatter.format(System.currentTimeMillis() + 24 * 3600000L);
        String yesterday = dateFormatter.format(System.currentTimeMillis() - 24 * 3600000L);

        // Matching compares only the MM/dd text, so a timestamp from another year with the same
        // month and day gets the same label.
        if (date1.equals(today)) {
            return "今日";
        } else if (date1.equals(yesterday)) {
            return "昨日";
        } else if (date1.equals(tomorrow)) {
            return "明日";
        } else {
            String weekDay = "";
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so each value maps to one label; a
            // Wednesday three days out yields its MM/dd, a space, and 周三.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            switch (day) {
                case Calendar.SUNDAY:
                    weekDay = "周日";
                    break;
                case Calendar.MONDAY:
                    weekDay = "周一";
                    break;
                case Calendar.TUESDAY:
                    weekDay = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    weekDay = "周三";
                    break;
                case Calendar.THURSDAY:
                    weekDay = "周四";
                    break;
                case Calendar.FRIDAY:
                    weekDay = "周五";
                    break;
                case Calendar.SATURDAY:
                    weekDay = "周六";
                    break;
            }
            return date1 + " " + weekDay;
        }
    }

    /**
     * ms holds seconds here: it is multiplied by 1000 before formatting.
     */
    public static String formatMonthDayTime(long ms) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE);
        return dateFormatter.format(ms * 1000);
    }

    /**
     * Order status 4 splits on travelStatus: -1 gives the not-yet-departed label and any other
     * value gives the under-way label. Status 6 is completed, and 2, 7 and 8 all read as
     * cancelled. Any other code gives an empty string.
     */
    public static String getOrderStatusText(int orderStatus, int travelStatus) {
        String statusText = "";
        switch (orderStatus) {
            case 4: {
                if (travelStatus == -1) {
                    statusText = "待出行";
                } else {
                    statusText = "出行中";
                }
                break;
            }
            case 6:
                statusText = "已完成";
                break;

            case 2:
            case 7:
            case 8:
                statusText = "已取消";
                break;
        }
        return statusText;
    }

    public static BitmapDescriptor getStatusIcon(int orderStatus, int travelStatus) {
        // Default marker, kept for any status pair not listed below, including order status 7;
        // higher order statuses accept more travelStatus values: up to 3 for status 4, 5 for 6,
        // and 7 for 8.
        BitmapDescriptor startCarIcon =
                BitmapDescriptorFactory.fromResource(2131230842);
        switch (orderStatus) {
            case 2:
                if (travelStatus == 0) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230965);
                } else if (travelStatus == 1) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230966);
                }
                break;
            case 4:
                if (travelStatus == 0) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230965);
                } else if (travelStatus == 1) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230967);
                } else if (travelStatus == 2) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230966);
                } else if (travelStatus == 3) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230968);
                }
                break;
            case 6:
                if (travelStatus == 0) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230965);
                } else if (travelStatus == 1) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230967);
                } else if (travelStatus == 2) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230969);
                } else if (travelStatus == 3) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230966);
                } else if (travelStatus == 4) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230968);
                } else if (travelStatus == 5) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230970);
                }
                break;
            case 8:
                if (travelStatus == 0) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230965);
                } else if (travelStatus == 1) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230967);
                } else if (travelStatus == 2) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230969);
                } else if (travelStatus == 3) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230971);
                } else if (travelStatus == 4) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230966);
                } else if (travelStatus == 5) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230968);
                } else if (travelStatus == 6) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230970);
                } else if (travelStatus == 7) {
                    startCarIcon = BitmapDescriptorFactory.fromResource(2131230972);
                }
                break;
        }
        return startCarIcon;
    }

    public static void copyToClipboard(String copyContent) {
        // Uses the application context from Utils, so no Activity is needed; the clip label is
        // always text.
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("text", copyContent);
        //把数据集设置（复制）到剪贴板
        cm.setPrimaryClip(clipData);
    }

    /**
     * count订单数量
     * poolType订单拼车类型
     */
    public static String getPoolTypeLabel(int count, int poolType) {
        // Types 3, 6 and 9 show the count when it is above one: count 3 with type 6 gives 3单拼车,
        // while count 0 or 1 falls back to the plain label. Unknown types return an empty string.
        switch (poolType) {
            case 1:
                return "拼车单";
            case 2:
                return "包车单";
            case 3:
            case 6:
            case 9:
                String pinCheLabel = "拼车单";
                if (count > 1) {
                    pinCheLabel = count + "单拼车";
                }
                return pinCheLabel;
        }
        return "";
    }

    public static void callPhone(Activity context, String phoneNum) {
        Uri telUri = Uri.parse("tel:" + phoneNum);
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(telUri);

        // ACTION_CALL dials directly; without the CALL_PHONE grant the method returns silently and
        // neither calls nor asks for the permission.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(i);
    }

    /**
     * 保留两位小数
     */
    public static double roundTwoDecimals(double d) {
        // Rounds with DecimalFormat's default HALF_EVEN mode and parses the text back: 3.14159
        // gives 3.14, 0.125 gives 0.12, and 0.5 formats as .50 and parses back to 0.5.
        DecimalFormat df = new DecimalFormat("#.00");
        df.setMaximumFractionDigits(2);
        return Double.valueOf(df.format(d));
    }

    public static String formatDuration(int duration) {
        // duration is in seconds. Negative gives 0分钟 and under 60 gives <1分钟. Otherwise leftover
        // seconds are dropped and zero parts are omitted: 3725 becomes 62 minutes, which is
        // 1小时2分钟, and 90000 becomes 1天1小时.
        if (duration < 0) {
            return "0分钟";
        } else if (duration < 60) {
            return "<1分钟";
        }
        duration /= 60;
        long minute = duration % 60;
        duration /= 60;
        long hour = duration % 24;
        long day = duration / 24;
        StringBuilder durationBuider = new StringBuilder();
        if (day != 0) {
            durationBuider.append(day + "天");
        }
        if (hour != 0) {
            durationBuider.append(hour + "小时");
        }
        if (minute != 0) {
            durationBuider.append(minute + "分钟");
        }
        return durationBuider.toString();
    }

    public static String getMessageTitle(String msgType) {
        String title = "系统消息";
        // Codes 0, 1 and any unlisted code give the system title; a null msgType throws
        // NullPointerException because a switch on a String dereferences it.
        switch (msgType) {
            case "0":
            case "1":
                title = "系统消息";
                break;
            case "2":
                title = "订单消息";
                break;
            case "3":
                title = "订单取消";
                break;
            case "4":
            case "5":
                title = "合单消息";
                break;
        }
        return title;
    }

    /**
     * 判断是否快读重复点击
     */
    public static boolean isRapidRepeat() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        // Only a positive gap under 200 ms counts as a repeat. A repeat does not move
        // lastClickTime, so the window runs from the last accepted click: clicks at 1000, 1150 and
        // 1250 give false, true, false. A zero or negative gap is accepted.
        if (0L < interval && interval < 200) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 子订单列表中是否包含该订单号
     */
    public static boolean containsOrderNo(List<SubOrderBean> list, String orderNo) {
        if (list == null) {
            return false;
        }
        for (SubOrderBean bean : list) {
            // TextUtils.equals treats two nulls as equal, so a null orderNo matches a sub order
            // whose number is also null.
            if (TextUtils.equals(bean.getOrderNo(), orderNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择头像：从相册选择（请求码101）或拍照（请求码102，存为外部缓存目录下的head.jpg）
     */
    public static void pickAvatar() {
        // The dialog and both results belong to whichever activity is on top at call time.
        Activity activity = ActivityUtils.getTopActivity();
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"从相册选择", "拍照"}, (dialog, which) -> {
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    } else {
                        // getUriForFile throws unless a provider with the package name plus
                        // .provider as authority is declared and covers the external cache
                        // directory.
                        Uri uri = FileProvider.getUriForFile(activity, AppUtils.getAppPackageName() + ".provider",
                                new File(activity.getExternalCacheDir(), "head.jpg"));
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // The grant flags let the camera app write through the content URI; every
                        // photo overwrites the same file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(intent, 102);
                    }
                })
                .show();
    }

    /**
     * 是否为子订单的最后一单
     */
    public static boolean isLastSubOrder(List<SubOrderBean> list, String subOrderNo) {
        // index ends one past the last matching position, so the result is true when the final
        // element matches. [A, B, C] with C gives 3 == 3, true, and with B gives 2, false. With no
        // match index stays 0, which equals size only for an empty list. A null list or a null
        // element order number throws.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            String subOrderNo2 = list.get(i).getOrderNo();
            if (subOrderNo2.equals(subOrderNo)) {
                index = i + 1;
            }
        }
        if (index == list.size()) {
            return true;
        }
        return false;
    }

    /**
     * 上传行程状态及位置信息
     *
     * @param isFinal            是否到达终点
     * @param hasArrivedStartPos 是否到达起点
     * @param orderNo            父单号
     * @param orderType          订单类型
     * @param locationorderNo    子订单号
     * @param type               -1、0 使用子单列表，2 使用结束子单列表
     * @param status             行程状态
     */
    public static void uploadJourneyStatus(Context context, boolean isFinal,
                                           boolean hasArrivedStartPos, String orderNo,
                                           int orderType, DriverPresenter driverPresenter,
                                           Map<String, PinCheUpdateSeqSubBean> subOrdersSeqMap,
                                           String locationorderNo, int type, int status, OrderDetailResBody orderDetailResBody) {
        // 1.订单状态变化时上传信息
        double currentLatitude = Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"));
        // Coordinates are stored as strings defaulting to 0, which later means no position; a
        // stored non-numeric string makes parseDouble throw.
        double currentLongitude = Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"));
        String deviceID = com.blankj.utilcode.util.SPUtils.getInstance().getString("deviceId", "");
        if (TextUtils.isEmpty(deviceID)) {
            // The xg_device_id key is read only when deviceId is missing or empty.
            deviceID = com.blankj.utilcode.util.SPUtils.getInstance().getString("xg_device_id", "");
        }
        long driverId = com.blankj.utilcode.util.SPUtils.getInstance().getLong("driverId", 0);
        String driverName = com.blankj.utilcode.util.SPUtils.getInstance().getString("driverName", "");
        String supplierCd = com.blankj.utilcode.util.SPUtils.getInstance().getString("supplierCd", "");
        String userName = com.blankj.utilcode.util.SPUtils.getInstance().getString("userName", "");

        List<SubOrderBean> subOrders = null;
        // Types -1 and 0 read the sub order list and type 2 the end sub order list. Any other type
        // leaves subOrders null, and nothing is sent. For those three types orderDetailResBody and
        // its content must be non-null.
        if (type == -1) {
            subOrders = orderDetailResBody.getContent().getSubOrderList();
        } else if (type == 0) {
            subOrders = orderDetailResBody.getContent().getSubOrderList();
        } else if (type == 2) {
            subOrders = orderDetailResBody.getContent().getEndSubOrderList();
        }
        JourneyUpdateStatusReqBody body = new JourneyUpdateStatusReqBody();
        List<JourneyUpdateStatusSubBean> subCallBackRequest = new ArrayList<>();
        ArrayList<JourneySubmitLocationBean> locationsList = new ArrayList<>();
        JourneySubmitLocationBean locationBean = null;

        if (subOrders != null) {
            SubOrderBean addressSetContent = null;
            int i = 0;
            // i keeps the matched position after the break, so i == 0 further down means the
            // current sub order is first in the list.
            for (i = 0; i < subOrders.size(); i++) {
                SubOrderBean addressSetContentTemp = subOrders.get(i);
                if (addressSetContentTemp.getOrderNo().equals(locationorderNo)) {
                    addressSetContent = addressSetContentTemp;
                    break;
                }
            }
            if (addressSetContent == null) {
                // An order number missing from the list aborts the whole upload: no status request
                // and no locations.
                return;
            }
            // Missing keys give 0. driver_mile plus the parent number feeds empty mileage and the
            // body total; plus the sub order number it feeds the current sub order's driven miles.
            long driver_mile1 = com.blankj.utilcode.util.SPUtils.getInstance().getLong("driver_mile" + orderNo, 0);
            long driver_mile2 = com.blankj.utilcode.util.SPUtils.getInstance().getLong("driver_mile" + locationorderNo, 0);
            //设置订单相关信息
            body.supplierCd = supplierCd;
            body.loginName = userName;
            body.orderNo = orderNo;//父单号
            body.orderType = orderType;
            body.driverName = driverName;
            // Either coordinate being exactly 0 sends null lat and lon instead of a 0,0 position.
            if (currentLatitude != 0 && currentLongitude != 0) {
                body.lat = currentLatitude;
                body.lon = currentLongitude;
            } else {
                body.lat = null;
                body.lon = null;
            }

            JourneyUpdateStatusSubBean subBeanOne = new JourneyUpdateStatusSubBean();
            // isRuning is 1 when starting from the sub order list (type -1, status 0) or when
            // hasArrivedStartPos is set.
            if ((type == -1 && status == 0) || hasArrivedStartPos) {
                subBeanOne.isRuning = 1;
            } else {
                subBeanOne.isRuning = 0;
            }
            subBeanOne.orderNo = addressSetContent.getOrderNo();
            subBeanOne.driveMiles = driver_mile2;
            // Overrides the value set just above: miles are sent only for type 2 at status 3 or 5,
            // or at status 5 when the sub order's drivingStatus is 2; otherwise null.
            if ((type == 2 && (status == 3 || status == 5)) ||
                    (addressSetContent.getDrivingStatus() != null && addressSetContent.getDrivingStatus() == 2 && status == 5)) {
                subBeanOne.driveMiles = driver_mile2;
            } else {
                subBeanOne.driveMiles = null;
            }

            //第一个子单开行时上传空驶里程
            if (i == 0 && type == 0 && (status == 2 || status == 4
                    || (!Integer.valueOf(2).equals(addressSetContent.getDrivingStatus()) && status == 5))) {
                // Reached for the first sub order with type 0 and status 2 or 4, or status 5 when
                // drivingStatus is not 2; Integer.valueOf(2).equals makes a null drivingStatus
                // count as not 2.
                subBeanOne.emptyMileage = driver_mile1;
            } else {
                subBeanOne.emptyMileage = null;
            }
            subBeanOne.travelStatus = status;
            //设置子单序号
            if (subOrdersSeqMap.containsKey(subBeanOne.orderNo)) {
                // subOrdersSeqMap must be non-null. Types -1 and 0 use startPassengerSeq and type
                // 2 uses endPassengerSeq. hasArrivedStartPos then sets travelStatus to 0 or to
                // null respectively, but only when the map holds the order.
                if (type == -1 || type == 0) {
                    subBeanOne.subOrderSeq = subOrdersSeqMap.get(subBeanOne.orderNo).startPassengerSeq;
                    if (hasArrivedStartPos) {
                        subBeanOne.travelStatus = 0;
                    }
                } else if (type == 2) {
                    subBeanOne.subOrderSeq = subOrdersSeqMap.get(subBeanOne.orderNo).endPassengerSeq;
                    if (hasArrivedStartPos) {
                        subBeanOne.travelStatus = null;
                    }
                }
            }
            subCallBackRequest.add(subBeanOne);

            // 结束的时候不上传经纬度信息
            if (!(hasArrivedStartPos && type == 2)) {
                locationBean = new JourneySubmitLocationBean();
                // datatype is status + 1, so status 2 gives 3; the record carries locationorderNo
                // and the current time in milliseconds.
                locationBean.setDatatype(status + 1);
                locationBean.setSuppliercd(supplierCd);
                locationBean.setLoginname(userName);
                locationBean.setDriverId(driverId + "");
                locationBean.setDeviceid(deviceID);
                locationBean.setOrderno(locationorderNo);
                locationBean.setLatitude(currentLatitude);
                locationBean.setLongitude(currentLongitude);
                locationBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                locationBean.setLocation(currentLatitude + "," + currentLongitude);
                locationsList.add(locationBean);
            }

            // This follow-on step runs only when isFinal is false and type is 0 or 2.
            if ((type != -1 || status != 5 || status != 0) && !isFinal && (type == 0 || type == 2)) {
                // When the current sub order is not last, the next one is also reported and
                // located; otherwise only the last-order branch below may add data.
                if (!isLastSubOrder(subOrders, locationorderNo)) {
                    //取当前子单的下一个子单
                    int index2 = 0;
                    for (int i1 = 0; i1 < subOrders.size(); i1++) {
                        SubOrderBean addressSetContentTemp = subOrders.get(i1);
                        String addressSetContent2orderNo = addressSetContentTemp.getOrderNo();
                        if (addressSetContent2orderNo.equals(addressSetContent.getOrderNo())) {
                            index2 = i1 + 1;
                            break;
                        }
                    }
                    // index2 is the position after the current sub order, which exists because the
                    // current one is not last.
                    SubOrderBean addressSetContentTemp = subOrders.get(index2);
                    JourneyUpdateStatusSubBean subBeanTwo = new JourneyUpdateStatusSubBean();
                    subBeanTwo.isRuning = 1;
                    // hasArrivedStartPos marks the next sub order as not running and, below,
                    // clears its travelStatus.
                    if (hasArrivedStartPos) subBeanTwo.isRuning = 0;
                    subBeanTwo.orderNo = addressSetContentTemp.getOrderNo();
                    if (type == -1 || type == 0) {
                        subBeanTwo.travelStatus = 0;
                    }
                    if (hasArrivedStartPos) {
                        subBeanTwo.travelStatus = null;
                    }
                    if (subOrdersSeqMap.containsKey(subBeanTwo.orderNo)) {
                        if (type == -1 || type == 0) {
                            subBeanTwo.subOrderSeq = subOrdersSeqMap.get(subBeanTwo.orderNo).startPassengerSeq;
                        } else {
                            subBeanTwo.subOrderSeq = subOrdersSeqMap.get(subBeanTwo.orderNo).endPassengerSeq;
                        }
                    }
                    if (subBeanTwo.travelStatus != null && (subBeanTwo.travelStatus == 3 || subBeanTwo.travelStatus == 5)) {
                        subBeanTwo.driveMiles = driver_mile2;
                    }
                    subCallBackRequest.add(subBeanTwo);

                    locationBean = new JourneySubmitLocationBean();
                    // datatype is travelStatus + 1, as for the current sub order, and 0 when
                    // travelStatus is null.
                    if (subBeanTwo.travelStatus != null) {
                        locationBean.setDatatype(subBeanTwo.travelStatus + 1);
                    } else {
                        locationBean.setDatatype(0);
                    }
                    locationBean.setSuppliercd(supplierCd);
                    locationBean.setLoginname(userName);
                    locationBean.setDriverId(driverId + "");
                    locationBean.setDeviceid(deviceID);
                    locationBean.setOrderno(subBeanTwo.orderNo);
                    locationBean.setLatitude(currentLatitude);
                    locationBean.setLongitude(currentLongitude);
                    locationBean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                    locationBean.setLocation(currentLatitude + "," + currentLongitude);
                    locationsList.add(locationBean);
                } else if (!hasArrivedStartPos) {
                    // Reached only when the current sub order is last and hasArrivedStartPos is
                    // false.
                    if (type == 0) {
                        // For statuses other than 4 and 5 the first end sub order is reported as
                        // running; the end sub order list must then be non-empty or get(0) throws.
                        if (status != 5 && status != 4) {
                            //设置子单接单运行状态
                            JourneyUpdateStatusSubBean subBeanTwo = new JourneyUpdateStatusSubBean();
                            subBeanTwo.isRuning = 1;
                            subBeanTwo.orderNo = orderDetailResBody.getContent().getEndSubOrderList().get(0).getOrderNo();
                            //设置子单序号
                            if (subOrdersSeqMap.containsKey(subBeanTwo.orderNo)) {
                                subBeanTwo.subOrderSeq = subOrdersSeqMap.get(subBeanTwo.orderNo).endPassengerSeq;
                            }
                            subCallBackRequest.add(subBeanTwo);
                        } else {
                            // At status 4 or 5 the end sub order is reported only if some sub
                            // order has drivingStatus 2; otherwise the parent mileage goes on the
                            // body instead.
                            boolean pingChePassengerBoardment = false;
                            for (SubOrderBean addressSetContentTemp : subOrders) {
                                if (Integer.valueOf(2).equals(addressSetContentTemp.getDrivingStatus())) {
                                    pingChePassengerBoardment = true;
                                }
                            }
                            //设置子单接单运行状态
                            if (pingChePassengerBoardment) {
                                JourneyUpdateStatusSubBean subBeanTwo = new JourneyUpdateStatusSubBean();
                                subBeanTwo.isRuning = 1;
                                subBeanTwo.orderNo = orderDetailResBody.getContent().getEndSubOrderList().get(0).getOrderNo();
                                //设置子单序号
                                if (subOrdersSeqMap.containsKey(subBeanTwo.orderNo)) {
                                    subBeanTwo.subOrderSeq = subOrdersSeqMap.get(subBeanTwo.orderNo).endPassengerSeq;
                                }
                                subCallBackRequest.add(subBeanTwo);
                            } else {
                                body.driveMiles = driver_mile1;
                            }
                        }
                    } else if (type == 2) {
                        // For type 2, the last sub order puts the parent order's mileage on the
                        // body.
                        body.driveMiles = driver_mile1;
                    }
                }
            }
            body.subCallBackRequest = subCallBackRequest;
            // The status request goes to the presenter before the locations; locationsList can be
            // empty, as with type 2 and hasArrivedStartPos, and is still submitted.
            driverPresenter.updateOrderStatus(body);
            driverPresenter.submitLocations(locationsList);
        }
    }

    public static String getCurrentProcessName(Context context) {
        // Returns the name of the running process whose pid equals this process's, or null when
        // ActivityManager, its process list or a named match is unavailable.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am != null ? am.getRunningAppProcesses() : null;
        if (processInfos == null) {
            return null;
        }
        String processName = null;
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == android.os.Process.myPid()) {
                processName = info.processName;
                if (processName != null) {
                    return processName;
                }
            }
        }
        return null;
    }

    /*
     * 车牌验证方法
     */
    public static boolean isPlateNumber(String carplateNumber) {

        // Alternatives joined by | cover several plate formats; Pattern.matches needs the whole
        // input to match, recompiles the expression on each call and throws NullPointerException
        // for a null plate.
        String platePattern = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}(([A-HJ-Z]{1}[A-HJ-NP-Z0-9]{5})|([A-HJ-Z]{1}(([DF]{1}[A-HJ-NP-Z0-9]{1}[0-9]{4})|([0-9]{5}[DF]{1})))|([A-HJ-Z]{1}[A-D0-9]{1}[0-9]{3}警)))|([0-9]{6}使)|((([沪粤川云桂鄂陕蒙藏黑辽渝]{1}A)|鲁B|闽D|蒙E|蒙H)[0-9]{4}领)|(WJ[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼·•]{1}[0-9]{4}[TDSHBXJ0-9]{1})|([VKHBSLJNGCE]{1}[A-DJ-PR-TVY]{1}[0-9]{5})";
        return Pattern.matches(platePattern, carplateNumber);
    }

    /**
     * 连续点击检测
     * 五次点击在2000毫秒内完成时发送连续点击事件
     * 数组个数为该功能的点击次数
     */
    public static void checkContinuousClick() {
        // Shifts the window left so index 0 holds the tap four taps back and the newest goes last;
        // taps at 0, 400, 800, 1200 and 1600 ms give clickTimes[0] = 0 >= 1600 - 2000 on the
        // fifth, firing the event.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        //最后一次点击时间减去第一次点击时间<连续点击间隔时间
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 2000L)) {
            // Resetting to zeros means five fresh taps are needed before the next event, which is
            // posted on RxBus as the string continuousClick.
            clickTimes = new long[5];
            RxBus.getInstance().post("continuousClick");
        }
    }
}
