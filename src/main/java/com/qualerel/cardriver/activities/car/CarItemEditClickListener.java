/*
 * Copies a car's registration details into SharedPreferences under keys prefixed by the section's
 * userName. It then posts a CarItemEditBean on RxBus carrying the car id and its unaudited count
 * and reason.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.beans.CarItemEditBean;
import com.qualerel.cardriver.net.resbeans.CarListResBean;
import com.qualerel.cardriver.push.RxBus;

class CarItemEditClickListener implements View.OnClickListener {
  final CarListSection section;
  final CarListResBean.DataBean.ListBean bean;
  
  CarItemEditClickListener(CarListSection section, CarListResBean.DataBean.ListBean bean) {
    this.section = section;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // The true flag makes SPUtils commit each write synchronously, so every value is stored before
    // the event below is posted.
    SPUtils.getInstance().put(section.userName + "register_car_type_which", bean.getCarModelId(), true);
    SPUtils.getInstance().put(section.userName + "register_car_type", bean.getCarModelName(), true);
    SPUtils.getInstance().put(section.userName + "register_car_no", bean.getVehicleNo(), true);
    SPUtils.getInstance().put(section.userName + "register_car_logo", bean.getBrand(), true);
    SPUtils.getInstance().put(section.userName + "register_car_color", bean.getColor(), true);
    SPUtils.getInstance().put(section.userName + "register_baodan", bean.getInsuranceNo(), true);
    SPUtils.getInstance().put(section.userName + "register_baodan_pic", bean.getInsurancePicture(), true);
    String licensePicture = bean.getDrivingLicensePicture();
    // Only a comma-joined pair is split. With "a.jpg,b.jpg", both a.jpg and b.jpg are stored. With
    // "a.jpg,", the split yields one element because trailing empties are dropped; split[1]
    // throws, the catch swallows it, and neither picture key is written, so earlier values stay.
    if (EmptyUtils.isNotEmpty(licensePicture) && licensePicture.contains(",")) {
      try {
        String[] split = licensePicture.split(",");
        String pic1 = split[0];
        String pic2 = split[1];
        SPUtils.getInstance().put(section.userName + "register_xingshizheng1_pic", pic1, true);
        SPUtils.getInstance().put(section.userName + "register_xingshizheng2_pic", pic2, true);
      } catch (Exception e) {
      }
    }
    // The event is built from the bean's id and audit fields only; subscribers read the rest from
    // the keys written above.
    CarItemEditBean carItemEditBean = new CarItemEditBean(bean.getId());
    carItemEditBean.setVehicleUnauditCount(bean.getVehicleUnauditCount());
    carItemEditBean.setVehicleUnauditReason(bean.getUnauditReason());
    RxBus.getInstance().post(carItemEditBean);
  }

}
