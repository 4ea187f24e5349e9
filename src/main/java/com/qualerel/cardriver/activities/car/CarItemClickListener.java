/*
 * Handles a tap on a car row. If the row's current-car checkbox reads unchecked, it stays
 * unchecked and the row's bean is posted on RxBus for subscribers. If it reads checked, it is set
 * checked again and nothing is posted.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;

import com.qualerel.cardriver.net.resbeans.CarListResBean;
import com.qualerel.cardriver.push.RxBus;

class CarItemClickListener implements View.OnClickListener {
  final CarListSection section;
  final CarListSection.ViewHolder holder;
  final CarListResBean.DataBean.ListBean bean;
  
  CarItemClickListener(CarListSection section, CarListSection.ViewHolder holder, CarListResBean.DataBean.ListBean bean) {
    this.section = section;
    this.holder = holder;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    if (holder.cbCurrentCar.isChecked()) {
      holder.cbCurrentCar.setChecked(true);
    } else {
      holder.cbCurrentCar.setChecked(false);
      RxBus.getInstance().post(bean);
    }
  }
}
