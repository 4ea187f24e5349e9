/*
 * Applies a chosen place tip to LineActivity. It ignores empty beans; otherwise it stores the
 * address and coordinates and shows the name in black.
 */
package com.qualerel.cardriver.activities.line;

import android.graphics.Color;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;

class PoiTipSelectedConsumer implements Consumer<MyTipOfPOIBean> {
  final LineActivity activity;

  PoiTipSelectedConsumer(LineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(MyTipOfPOIBean bean) throws Exception {
    if (EmptyUtils.isNotEmpty(bean)) {
      // District comes first with no separator; e.g. district X and name Y give XY.
      activity.address = bean.getDistrict() + bean.getName();
      activity.latitude = bean.getLat();
      activity.longitude = bean.getLon();
      activity.tvSetOffTinyPlace.setText(bean.getName());
      activity.tvSetOffTinyPlace.setTextColor(Color.BLACK);
    }
  }
}
