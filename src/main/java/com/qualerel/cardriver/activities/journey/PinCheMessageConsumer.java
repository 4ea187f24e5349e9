/*
 * Reacts to push messages on the carpool route screen by msgtype and ordertype. msgtype 3 with
 * ordertype 3 is a cancellation. msgtype 4 or 5 with ordertype 3 announces a new order joining the
 * carpool. orderno is split on the comma into a parent order number and a sub-order number, which
 * are matched against orderDetail and currentSubOrder to decide which dialog, if any, is shown.
 * Every dialog is non-cancellable, and its confirm button reloads the order through
 * requestOrderDetail.
 */
package com.qualerel.cardriver.activities.journey;

import io.reactivex.functions.Consumer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.push.xg.XgManager;
import com.qualerel.cardriver.tools.utils.ClickUtils;

class PinCheMessageConsumer implements Consumer<XgCustomContentBean> {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheMessageConsumer(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(XgCustomContentBean xgCustomContentBean) throws Exception {
        // Order cancelled; orderno holds "parentNo,subOrderNo"
        if (xgCustomContentBean != null && xgCustomContentBean.getMsgtype().equals("3") && xgCustomContentBean.getOrdertype().equals("3")) {
            LogUtils.e("订单已取消order :" + xgCustomContentBean.getOrderno());
            String[] sourceStrArray = null;
            // An empty orderno leaves sourceStrArray null, and the message then only produces an
            // error log.
            if (EmptyUtils.isNotEmpty(xgCustomContentBean.getOrderno())) {
                sourceStrArray = xgCustomContentBean.getOrderno().split(",");
            }
            if (sourceStrArray != null) {
                String gmsg = "";
                boolean isInclude = false;
                // Example: orderno "P1,S2" gives ["P1","S2"]. S2 is looked up in the pick-up list
                // for travelStatus 0 or in the drop-off list for travelStatus 2.
                if (activity.travelStatus == 0) {
                    // sourceStrArray[1] assumes orderno contains a comma. Only travelStatus 0 and 2
                    // check the list, so other types get the plain message.
                    isInclude = ClickUtils.containsOrderNo(activity.orderDetail.getContent().getSubOrderList(), sourceStrArray[1]);
                } else if (activity.travelStatus == 2) {
                    isInclude = ClickUtils.containsOrderNo(activity.orderDetail.getContent().getEndSubOrderList(), sourceStrArray[1]);
                }
                // The two texts differ only in whether the cancelled sub-order was found in the
                // list for the current leg.
                if (isInclude) {
                    gmsg = "抱歉，当前拼车订单已取消";
                } else {
                    gmsg = "抱歉，当前订单已取消";
                }
                // If both numbers match, the cancelled sub-order is the one being driven, and the
                // dialog shows the text chosen above.
                if (sourceStrArray[0].equals(activity.orderDetail.getContent().getOrderNo()) && activity.currentSubOrder != null && sourceStrArray[1].equals(activity.currentSubOrder.getOrderNo())) {
                    // sourceStrArray is reassigned above, so it is not effectively final. The
                    // lambda therefore captures this copy instead.
                    String[] finalSourceStrArray = sourceStrArray;
                    new MaterialDialog.Builder(activity)
                            .title("订单取消").content(gmsg).cancelable(false)
                            .positiveText(2131689632)
                            .onPositive((dialog, which) -> {
                                // currentSubOrder is cleared before the reload so no stale
                                // sub-order is kept. The start_driver and driver_mile preferences
                                // for that sub-order number are then reset.
                                activity.currentSubOrder = null;
                                activity.requestOrderDetail();
                                SPUtils.getInstance().put("start_driver" + finalSourceStrArray[1], false);
                                SPUtils.getInstance().put("driver_mile" + finalSourceStrArray[1], 0L);
                            }).show();
                } else if (sourceStrArray[0].equals(activity.orderDetail.getContent().getOrderNo())) {
                    String[] finalSourceStrArray = sourceStrArray;
                    new MaterialDialog.Builder(activity)
                            .title("订单取消")
                            .content("当前拼车单中有订单取消，请点击确定更新行程")
                            .cancelable(false)
                            .positiveText(2131689632)
                            .onPositive((dialog, which) -> {
                                activity.currentSubOrder = null;
                                activity.requestOrderDetail();
                                SPUtils.getInstance().put("start_driver" + finalSourceStrArray[1], false);
                                SPUtils.getInstance().put("driver_mile" + finalSourceStrArray[1], 0L);
                            }).show();
                }

            } else {
                LogUtils.e("sourceStrArray is null");
            }
        }

        // This check runs for every message, including one already handled as a cancellation. The
        // msgtype test below keeps the two cases apart.
        LogUtils.e("拼车单收到合单");
        if (xgCustomContentBean != null) {
            if (xgCustomContentBean.getMsgtype().equals("4") || xgCustomContentBean.getMsgtype().equals("5")) {
                if (xgCustomContentBean.getOrdertype().equals("3")) {
                    String targetOrder = xgCustomContentBean.getOrderno();
                    // Unlike the cancellation branch, here orderno must contain a comma, and
                    // orderDetail and its content are null-checked before use.
                    if (EmptyUtils.isNotEmpty(targetOrder) && targetOrder.contains(",")) {
                        String[] split = targetOrder.split(",");
                        String parentNoStr = split[0];
                        LogUtils.e("parentNo:" + parentNoStr);
                        if (activity.orderDetail != null && activity.orderDetail.getContent() != null) {
                            if (parentNoStr.equals(activity.orderDetail.getContent().getOrderNo())) {
                                // The prompt joins the start time window, start city and start
                                // address from the push payload. The same text is both spoken and
                                // shown in the dialog.
                                StringBuilder msgSb = new StringBuilder();
                                msgSb.append("当前订单有新的订单加入，请您于").append(xgCustomContentBean.getStartingtime()).append("至")
                                        .append(xgCustomContentBean.getLaststartingtime()).append("前往").append(xgCustomContentBean.getStartcity())
                                        .append(xgCustomContentBean.getStartaddress()).append("接乘客,点击确定更新行程");
                                activity.speak(msgSb.toString());
                                new MaterialDialog.Builder(activity)
                                        .title("行程更新")
                                        .content(msgSb.toString())
                                        .cancelable(false)
                                        .positiveText(2131689632)
                                        .onPositive((dialog, which) -> {
                                            // Confirming calls XgManager's cancelNotifications
                                            // first and then reloads the order.
                                            XgManager.getInstance(activity.getApplicationContext()).cancelNotifications();
                                            activity.requestOrderDetail();
                                        })
                                        .show();
                            }
                        }
                    }
                }
            }
        }
    }
}
