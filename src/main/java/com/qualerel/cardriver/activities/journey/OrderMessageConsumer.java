/*
 * Reacts to push messages about orders while the journey screen is open. A type 3 message whose
 * order type is not 3 and whose number equals the current order's shows a blocking cancellation
 * dialog. Confirming that dialog first submits the last stored position and then asks the
 * presenter to set the order to travel status 5. A type 4 or 5 message listing several
 * comma-separated numbers, one of them the current order, is spoken and shown as a trip-change
 * dialog that either reloads the order or opens JourneyRouteDrawPinCheActivity.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.beans.JourneySubmitLocationBean;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.qualerel.cardriver.net.reqbeans.JourneyUpdateStatusReqBody;

import java.util.ArrayList;
import java.util.GregorianCalendar;

class OrderMessageConsumer implements Consumer<XgCustomContentBean> {

    final JourneyRouteDrawActivity activity;

    OrderMessageConsumer(JourneyRouteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(XgCustomContentBean contentBean) throws Exception {
        if (contentBean != null && contentBean.getMsgtype().equals("3") && !contentBean.getOrdertype().equals("3")) {
            LogUtils.e("order" + contentBean.getOrderno());
            //如果收到订单取消消息
            if (contentBean.getOrderno().equals(activity.orderDetail.getContent().getOrderNo())) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title("订单取消");
                dialogBuilder.content("抱歉，当前订单已取消");
                // Not cancelable, so the dialog closes only through its positive button.
                dialogBuilder.cancelable(false);
                dialogBuilder.positiveText(2131689632);
                //确定点击时执行状态更新操作
                dialogBuilder.onPositive((dialog, which) -> {
                    // Coordinates come from the last position saved in preferences as strings;
                    // when none is saved, both default to 0.
                    double latitude = Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"));
                    double longitude = Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"));
                    JourneyUpdateStatusReqBody reqBody=new JourneyUpdateStatusReqBody();
                    reqBody.supplierCd=activity.supplierCd;
                    reqBody.loginName=activity.loginName;
                    reqBody.orderNo=activity.orderNo;
                    reqBody.orderType=activity.orderType;
                    reqBody.lat=latitude;
                    reqBody.lon=longitude;
                    // Clears this order's start_driver flag in preferences.
                    SPUtils.getInstance().put("start_driver" + activity.orderNo, false);
                    // Mileage depends on status: -1 sends no empty mileage, 0 sends the stored
                    // driver_mile value as empty mileage, and 2 sends it as driveMiles instead, so
                    // a stored 1200 becomes driveMiles 1200; other statuses set neither field
                    // here.
                    if (activity.drivingStatus == -1) {
                        reqBody.emptyMileage = null;
                    } else if (activity.drivingStatus == 0) {
                        reqBody.emptyMileage = SPUtils.getInstance().getLong("driver_mile" + activity.orderNo, 0);
                    } else if (activity.drivingStatus == 2) {
                        reqBody.emptyMileage = null;
                        reqBody.driveMiles = SPUtils.getInstance().getLong("driver_mile" + activity.orderNo, 0);
                    }

                    //补发一条当前位置数据
                    ArrayList<JourneySubmitLocationBean> list = new ArrayList<>();
                    JourneySubmitLocationBean bean = new JourneySubmitLocationBean();
                    bean.setDatatype(6);
                    bean.setSuppliercd(activity.supplierCd);
                    bean.setLoginname(activity.loginName);
                    bean.setDriverId(activity.driverId + "");
                    bean.setDeviceid(activity.deviceId);
                    bean.setOrderno(activity.orderNo);
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);
                    // The single record is stamped with the current time in milliseconds and
                    // carries the same stored coordinates, also joined as "lat,lon".
                    bean.setCreatetime(new GregorianCalendar().getTimeInMillis());
                    bean.setLocation(latitude + "," + longitude);
                    list.add(bean);
                    // The location is submitted before the status update is requested.
                    activity.orderPresenter.submitLocations(list);
                    //取消单走接口
                    reqBody.travelStatus=5;
                    reqBody.driverName=activity.driverName;
                    activity.orderPresenter.updateOrderStatus(reqBody);
                });
                dialogBuilder.show();
            }
        }
        //如果是合单消息
        if (contentBean != null && (contentBean.getMsgtype().equals("4") || contentBean.getMsgtype().equals("5"))) {
            LogUtils.e("收到合单消息" + contentBean.getOrderno());
            //多个订单号以逗号分隔,第一个订单号用于打开新行程
            String orderNos = contentBean.getOrderno();
            String firstNo = "";
            boolean jiaDan = false;
            // A value with no comma, even one matching order number, is ignored.
            if (EmptyUtils.isNotEmpty(orderNos) && orderNos.contains(",")) {
                String[] split = orderNos.split(",");
                // Example: "A1,B2" with current orderNo "B2" gives firstNo "A1" and jiaDan true;
                // "A1,C3" shows nothing.
                firstNo = split[0];
                //遍历,是否有与当前订单相同的单号,如果有,出现行程变动提示
                for (String oneKey : split) {
                    if (oneKey.equals(activity.orderNo)) {
                        jiaDan = true;
                        break;
                    }
                }
                if (jiaDan) {
                    // The same text is spoken through activity.speak and used as the dialog
                    // content.
                    StringBuilder voiceBuilder = new StringBuilder();
                    voiceBuilder.append("当前订单有新的订单加入，请您于");
                    voiceBuilder.append(contentBean.getStartingtime());
                    voiceBuilder.append("至");
                    voiceBuilder.append(contentBean.getLaststartingtime());
                    voiceBuilder.append("前往");
                    voiceBuilder.append(contentBean.getStartcity());
                    voiceBuilder.append(contentBean.getStartaddress());
                    voiceBuilder.append("接乘客,点击确定更新行程");
                    activity.speak(voiceBuilder.toString());
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                    dialogBuilder.title("行程更新");
                    dialogBuilder.content(voiceBuilder.toString());
                    dialogBuilder.cancelable(false);
                    dialogBuilder.positiveText(2131689632);
                    // Copied into a final local because the lambda can capture only effectively
                    // final variables, and firstNo is reassigned above.
                    String finalFirstNo = firstNo;
                    dialogBuilder.onPositive((dialog, which) -> {
                        // Speech is stopped before leaving or reloading.
                        AppInitUtils.getInstance(activity.getApplicationContext()).release();
                        // Order status 6 reloads the current order in place; any other status
                        // opens the new screen for the first order number with order type 3.
                        if (activity.orderStatus == 6) {
                            activity.requestOrderDetail();

                        } else {
                            Intent intent=new Intent(activity,JourneyRouteDrawPinCheActivity.class);
                            intent.putExtra("orderNo",finalFirstNo);
                            intent.putExtra("orderType",3);
                            activity.startActivity(intent);
                        }

                    });
                    dialogBuilder.show();

                }
            }
        }
    }
}
