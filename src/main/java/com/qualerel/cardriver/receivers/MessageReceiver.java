/*
 * Receives XG push callbacks and turns them into app state. Registration results are saved with
 * SPUtils and posted on RxBus as a RegisterXGInfo; unregister and tag results are only logged and
 * tracked, and account results are only logged. Push payloads are parsed with Gson into
 * XgCustomContentBean and sorted by msgtype along two routes chosen by the four AppRoleUtils
 * device checks: on those devices through onTextMessage and handleCustomContent, on all others
 * through onNotificationShowedResult. Type "90" becomes an OrderBroadcastInfoBean and type "7" a
 * notice DataBean, both posted on RxBus, while other types go to showNotification, which stores a
 * row, raises a local notification and sends in-package broadcasts.
 */
package com.qualerel.cardriver.receivers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.qualerel.cardriver.activities.orders.broadcast.bean.OrderBroadcastInfoBean;
import com.qualerel.cardriver.beans.RegisterXGInfo;
import com.qualerel.cardriver.beans.XgBroadcastContentBean;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.XGNotification;
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.AppRoleUtils;
import com.umeng.analytics.MobclickAgent;

import lib.core.track.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and builds a new Gson per parse, so callbacks share state only through SPUtils
 * keys, the database session and RxBus subscribers.
 */
public class MessageReceiver extends XGPushBaseReceiver {


    /**
     * 注册结果回调，可通过此获取token和deviceId
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
        if (context == null || registerResult == null) {
            return;
        }
        // Subscribers receive the success flag and, only on failure, the error code.
        RegisterXGInfo xgInfo = new RegisterXGInfo();
        // The third argument makes SPUtils commit synchronously, so device id and token are on
        // disk before the result is posted; they are written before errorCode is checked, so a
        // failed registration still stores them.
        SPUtils.getInstance().put("xg_device_id", registerResult.getDeviceId(), true);
        SPUtils.getInstance().put("xg_token", registerResult.getToken(), true);
        //统计埋点
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onRegisterResult：");
        MobclickAgent.onEvent(context, "信鸽Receiver onRegisterResult：");
        // Only the SUCCESS code counts as registered; any other value, including unknown ones,
        // takes the failure branch.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            xgInfo.setSuccess(true);
            String text = "信鸽DeviceID " + registerResult.getDeviceId() + " 注册成功";
            LogUtils.iTag("XINGE", "onRegisterResult:" + text);
        } else {
            xgInfo.setSuccess(false);
            xgInfo.setErrorCode(errorCode);
            String text = registerResult + "注册失败，错误码：" + errorCode;
            LogUtils.eTag("XINGE", "onRegisterResult:" + text);
        }
        RxBus.getInstance().post(xgInfo);
    }

    /**
     * 反注册结果回调
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text;
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogUtils.iTag("XINGE", "onUnregisterResult :" + errorCode);
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onUnregisterResult：" + text);
        MobclickAgent.onEvent(context, "信鸽Receiver onUnregisterResult：" + text);

    }

    /**
     * 标签的操作结果回调
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text;
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        //统计埋点
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onSetTagResult：" + text);
        MobclickAgent.onEvent(context, "信鸽Receiver onSetTagResult：" + text);
        LogUtils.iTag("XINGE", "onSetTagResult ： " + text);
    }

    /**
     * 标签的操作结果回调
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text;
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除Tag成功";
        } else {
            text = "\"" + tagName + "\"删除Tag失败,错误码：" + errorCode;
        }
        LogUtils.iTag("XINGE", "onDeleteTagResult ： " + text);
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onDeleteTagResult：" + text);
        MobclickAgent.onEvent(context, "信鸽Receiver onDeleteTagResult：" + text);
    }

    /**
     * 通知被点击时的回调
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult notifacationClickedResult) {
        if (context == null || notifacationClickedResult == null) {
            return;
        }
        String text = "";
        // Only clicked and deleted actions set text; any other action type leaves it empty, so
        // tracking and the log record just the prefix.
        if (notifacationClickedResult.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + notifacationClickedResult;
            // Written only for a click, and committed synchronously.
            SPUtils.getInstance().put("notification_clicked_flag", true, true);
        } else if (notifacationClickedResult.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            text = "通知被清除 :" + notifacationClickedResult;
        }
        // 获取自定义key-value
        String customContent = notifacationClickedResult.getCustomContent();
        // A malformed JSON payload is caught and printed here, so the tracking calls below still
        // run for every non-null click result.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    obj.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //统计埋点
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onNotifactionClickedResult：" + text);
        MobclickAgent.onEvent(context, "信鸽Receiver onNotifactionClickedResult：" + text);
        LogUtils.iTag("XINGE", text);
    }

    /**
     * 通知展示回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        LogUtils.iTag("XINGE", "==通知栏消息==  " + result.toString());
        String customContent = result.getCustomContent();
        int notifactionId = result.getNotifactionId();
        // TextUtils.isEmpty covers both null and "", so a notification without custom content is
        // cancelled by its id right after it was shown; tracking still runs.
        if (TextUtils.isEmpty(customContent)) {
            XGPushManager.cancelNotifaction(context, notifactionId);
            LogUtils.eTag("XINGE", "取消无内容的通知显示 ID:" + notifactionId);
        } else {

            // On the four checked device types nothing is dispatched here, because those payloads
            // arrive through onTextMessage and handleCustomContent instead.
            if (!(AppRoleUtils.isHuawei() || AppRoleUtils.isOppo() || AppRoleUtils.isMeizu() || AppRoleUtils.isXiaomi())) {
                // msgtype is compared as a string; for example a payload with "msgtype":"7" goes
                // to saveNoticeMessage with the title of the shown notification.
                XgCustomContentBean bean = new Gson().fromJson(customContent, XgCustomContentBean.class);
                if (bean.getMsgtype().equals("90")) {
                    // The raw JSON is passed on and parsed again as XgBroadcastContentBean, whose
                    // order fields are read at the top level.
                    handleNotificationBroadcast(customContent);
                } else if (bean.getMsgtype().equals("7")) {
                    LogUtils.dTag("XINGE", " 通知栏 handleNoticeMsg");
                    saveNoticeMessage(result.getTitle(), bean);
                } else {
                    // Title and body are taken from the shown notification rather than from the
                    // JSON.
                    handleNotificationContent(context, customContent, result.getTitle(), result.getContent());
                }
            }

        }

        //统计埋点
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onNotifactionShowedResult：" + result.toString());
        MobclickAgent.onEvent(context, "信鸽Receiver onNotifactionShowedResult：" + result.toString());
    }


    /***
     * 处理自定义消息到通知栏内容
     */
    private void handleNotificationContent(Context context, String customContent, String title, String content) {
        LogUtils.d(customContent);
        Gson gson = new Gson();
        XgCustomContentBean bean = gson.fromJson(customContent, XgCustomContentBean.class);
        // Nothing is dispatched when Gson yields null.
        if (bean != null) {
            bean.setTitle(title);
            bean.setContent(content);
            dispatchCustomMessage(context, customContent, bean);
        }
    }

    /**
     * 根据不同类型进行消息的分发
     */
    private void dispatchCustomMessage(Context context, String customContent, XgCustomContentBean bean) {

        // Reached only through handleNotificationContent, whose caller already ran the same check,
        // so on this route it always continues to showNotification.
        if (AppRoleUtils.isHuawei() || AppRoleUtils.isOppo() || AppRoleUtils.isMeizu() || AppRoleUtils.isXiaomi()) {
            return;
        }
        showNotification(context, customContent, bean);

    }

    /**
     * 显示通知栏消息
     */
    private void showNotification(Context context, String customContent, XgCustomContentBean bean) {
        // One Intent serves two broadcasts: its extras are set once and only the action is
        // replaced between the sends.
        Intent intent = new Intent();
        LogUtils.d(bean.toString());
        intent.putExtra("msgtype", bean.getMsgtype());
        intent.putExtra("customContent", bean);
        // 存入数据库
        XGNotification notification = new XGNotification();
        // Each stored row is tagged with the account saved under "nowAccount", so rows can be told
        // apart per account.
        notification.setUserAccount(SPUtils.getInstance().getString("nowAccount"));
        notification.setTitle(bean.getTitle());
        notification.setContent(bean.getContent());
        notification.setCustom_content(customContent);
        notification.setUpdate_time(System.currentTimeMillis());
        // 本地发一个自定义通知
        XGLocalMessage localMessage = new XGLocalMessage();
        // Empty title or content fall back to fixed dispatch-reminder texts, so the local
        // notification never shows blank.
        localMessage.setTitle(TextUtils.isEmpty(bean.getTitle()) ? "系统派单提醒" : bean.getTitle());
        localMessage.setContent(TextUtils.isEmpty(bean.getContent()) ? "系统派单了" : bean.getContent());
        XGPushManager.addLocalNotification(Utils.getApp(), localMessage);
        // The row is inserted after the local notification is queued and before either broadcast,
        // so receivers reacting to the broadcast can read it.
        DbSessionManager.getSession().insert(notification);
        intent.setAction("com.qualerel.cardriver.receive_notification");
        // setPackage restricts delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        // For types "2" and "3" the raw JSON is committed under "notifacion_clicked", a key
        // separate from the "notification_clicked_flag" boolean set on a click.
        if (bean.getMsgtype().equals("2") || bean.getMsgtype().equals("3")) {
            SPUtils.getInstance().put("notifacion_clicked", customContent, true);
        }
        // Type "6" sets the same HAS_LOGEDIN flag as sendLoginBroadcast.
        if (bean.getMsgtype().equals("6")) {
            // 标记为已登录
            SPUtils.getInstance().put("HAS_LOGEDIN", true, true);
        }
        // The second broadcast carries the same msgtype and customContent extras under the
        // receive_text action.
        intent.setAction("com.qualerel.cardriver.receive_text");
        context.sendBroadcast(intent);
    }

    /***
     * 处理应用内消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogUtils.iTag("XINGE", "==应用内消息 End  " + message.toString());
        // Parsed here only on the four checked device types when the content lacks the
        // other-device phrase; other devices, and any message with that phrase, go straight to
        // handleMessage.
        if ((AppRoleUtils.isHuawei() || AppRoleUtils.isOppo() || AppRoleUtils.isMeizu() || AppRoleUtils.isXiaomi())
                && !(message.getContent() != null && message.getContent().contains("另一台设备"))) {

            XgCustomContentBean bean = new Gson().fromJson(message.getContent(), XgCustomContentBean.class);
            if (bean != null) {
                // A type "7" notice reads title, id and text from the nested customdataex object.
                if (bean.getMsgtype().equals("7")) {
                    saveHWNoticeMessage(bean.getCustomdataex());
                } else {
                    // Gson returns null for empty input, so this check applies only when parsing
                    // yielded a bean.
                    if (!TextUtils.isEmpty(message.getContent())) {
                        handleMessage(context, message.getContent());
                    }
                }
            }

        } else {
            handleMessage(context, message.getContent());
        }

        //统计埋点
        Analytics.getInstance(context).trackEvent(ActivityUtils.getTopActivity(), "other", "信鸽Receiver onTextMessage：" + message.toString());
        MobclickAgent.onEvent(context, "信鸽Receiver onTextMessage：" + message.toString());
    }

    private void handleMessage(Context context, String content) {
        XgCustomContentBean bean = null;
        LogUtils.dTag("XINGE", content);
        // A substring match: any content containing the shorter phrase triggers the login
        // broadcast without JSON parsing.
        if (!TextUtils.isEmpty(content) && (content.contains("当前账号在另一台设备上登录") || content.contains("另一台设备"))) {
            sendLoginBroadcast(context);
        } else {
            Gson gson = new Gson();
            bean = gson.fromJson(content, XgCustomContentBean.class);
            if (bean != null) {
                handleCustomContent(context, content, bean);
            }
        }
    }

    /**
     * Acts only on the four checked device types; on other devices it does nothing, since their
     * payloads are handled in onNotificationShowedResult.
     */
    private void handleCustomContent(Context context, String customContent, XgCustomContentBean bean) {
        if (AppRoleUtils.isHuawei() || AppRoleUtils.isOppo() || AppRoleUtils.isMeizu() || AppRoleUtils.isXiaomi()) {

            if (bean.getMsgtype().equals("90")) {
                LogUtils.d("content:" + bean.getContent());
                handleBroadcastMessage(customContent);
            } else if (bean.getMsgtype().equals("7")) {
                LogUtils.d(" 应用内 handleNoticeMsg");
                // Copies the nested notice fields to the top level because saveNoticeMessage reads
                // id and content from there.
                bean.setRideNoticeReadId(bean.getCustomdataex().getRideNoticeReadId());
                bean.setRideNoticeContent(bean.getCustomdataex().getRideNoticeContent());
                saveNoticeMessage(bean.getTitle(), bean);
            } else {
                // Every other type, including "2", "3" and "6", ends in showNotification with its
                // broadcasts and preference writes.
                showNotification(context, customContent, bean);
            }
        }
    }

    /**
     * Builds the order from top-level fields of the notification payload; handleBroadcastMessage
     * builds the same bean from the nested customdataex object instead.
     */
    private void handleNotificationBroadcast(String content) {
        Gson gson = new Gson();
        XgBroadcastContentBean bean = gson.fromJson(content, XgBroadcastContentBean.class);
        OrderBroadcastInfoBean orderBean;
        if (bean != null) {
            LogUtils.d(bean.toString());
            orderBean = new OrderBroadcastInfoBean();
            orderBean.setOrderNo(bean.getOrderno());
            orderBean.setOrderType(bean.getOrdertype());
            // The passenger count is taken from countInfo and the order time from the departure
            // date-time.
            orderBean.setPassengers(bean.getCountInfo());
            orderBean.setOrderTime(bean.getDepartureDateTime());
            orderBean.setStartAddress(bean.getStartaddress());
            orderBean.setEndAddress(bean.getEndaddress());
            orderBean.setDriverSettlementPrice(bean.getDriverSettlementPrice());
            orderBean.setStartCity(bean.getStartcity());
            orderBean.setStartDistrict(bean.getStartDistrict());
            orderBean.setEndCity(bean.getEndcity());
            orderBean.setEndDistrict(bean.getEndDistrict());
            orderBean.setOrderDistance(bean.getOrderDistance());
            orderBean.setDriverToOrderDistance(bean.getDriverToOrderDistance());
            orderBean.setIsReturn(bean.getIsReturn());
            LogUtils.d(orderBean.toString());
            // Subscribers of OrderBroadcastInfoBean receive the same type from both routes, so
            // they need not know which one delivered it.
            RxBus.getInstance().post(orderBean);
        } else {
            LogUtils.dTag("XINGE", "解析通知栏播单消息失败");
        }
    }

    private void handleBroadcastMessage(String customContent) {
        Gson gson = new Gson();
        XgBroadcastContentBean bean = gson.fromJson(customContent, XgBroadcastContentBean.class);
        OrderBroadcastInfoBean orderBean;
        if (bean != null) {
            LogUtils.d(bean.toString());
            orderBean = new OrderBroadcastInfoBean();
            orderBean.setOrderNo(bean.getOrderno());
            orderBean.setOrderType(bean.getOrdertype());
            // Unlike the flat variant, counts, time, districts, distances, price and the return
            // flag come from customdataex, while order number, type, addresses and cities stay top
            // level.
            orderBean.setPassengers(bean.getCustomdataex().getCountInfo());
            orderBean.setOrderTime(bean.getCustomdataex().getDepartureDateTime());
            orderBean.setStartAddress(bean.getStartaddress());
            orderBean.setEndAddress(bean.getEndaddress());
            orderBean.setDriverSettlementPrice(bean.getCustomdataex().getDriverSettlementPrice());
            orderBean.setStartCity(bean.getStartcity());
            orderBean.setStartDistrict(bean.getCustomdataex().getStartDistrict());
            orderBean.setEndCity(bean.getEndcity());
            orderBean.setEndDistrict(bean.getCustomdataex().getEndDistrict());
            orderBean.setOrderDistance(bean.getCustomdataex().getOrderDistance());
            orderBean.setDriverToOrderDistance(bean.getCustomdataex().getDriverToOrderDistance());
            orderBean.setIsReturn(bean.getCustomdataex().getIsReturn());
            LogUtils.d(orderBean.toString());
            RxBus.getInstance().post(orderBean);
        } else {
            LogUtils.dTag("XINGE", "解析应用内播单消息失败");
        }
    }

    /**
     * 发送登录广播
     */
    private void sendLoginBroadcast(Context context) {
        // Sends the same receive_text action and "6" msgtype that showNotification uses for type
        // "6", but with no customContent extra and no package restriction.
        Intent intent = new Intent();
        intent.setAction("com.qualerel.cardriver.receive_text");
        intent.putExtra("msgtype", "6");
        // Committed before sending, so a receiver reading HAS_LOGEDIN sees true.
        SPUtils.getInstance().put("HAS_LOGEDIN", true, true);
        context.sendBroadcast(intent);
    }

    private void saveNoticeMessage(String title, XgCustomContentBean bean) {
        GetNoticeResBean.Data.DataBean item = new GetNoticeResBean.Data.DataBean();
        item.setTitle(title);
        // Long.parseLong throws NumberFormatException when the id is null or not a decimal number,
        // and that exception leaves the callback without posting.
        item.setId(Long.parseLong(bean.getRideNoticeReadId()));
        item.setContent(bean.getRideNoticeContent());
        // Every notice is posted with status 1, whichever route produced it.
        item.setStatus(1);
        RxBus.getInstance().post(item);
    }

    private void saveHWNoticeMessage(XgCustomContentBean.NoticeInfo bean) {
        GetNoticeResBean.Data.DataBean item = new GetNoticeResBean.Data.DataBean();
        // Unlike saveNoticeMessage, the title comes from the nested notice data instead of the
        // push title.
        item.setTitle(bean.getRideNoticeTitle());
        item.setId(Long.parseLong(bean.getRideNoticeReadId()));
        item.setContent(bean.getRideNoticeContent());
        item.setStatus(1);
        RxBus.getInstance().post(item);
    }

    /**
     * 删除账号结果回调
     */
    @Override
    public void onDeleteAccountResult(Context context, int resultStr, String s) {
        // Only logged; this is neither tracked nor posted.
        LogUtils.dTag("XINGE", "onDeleteAccountResult i:" + resultStr + " s:" + s);

    }

    @Override
    public void onSetAccountResult(Context context, int resultStr, String s) {
        // Like the delete callback, the result code and message are only logged.
        LogUtils.dTag("XINGE", "onSetAccountResult i:" + resultStr + " s:" + s);

    }
}
