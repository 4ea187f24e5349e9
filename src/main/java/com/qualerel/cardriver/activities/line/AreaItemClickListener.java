/*
 * Handles a tap on one area row. It records the row's bean as the adapter's choice for the current
 * level and drops the choices for deeper levels. It then reports the trimmed map to the adapter's
 * select listener.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import com.qualerel.cardriver.net.resbeans.GetCitySubBean;

class AreaItemClickListener implements View.OnClickListener {
  final AreaAdapter adapter;

  final GetCitySubBean bean;

  AreaItemClickListener(AreaAdapter adapter, GetCitySubBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    adapter.selectedCity = bean;
    adapter.selectedCities.put(adapter.selectedPosition, adapter.selectedCity);
    //移除当前位置之后已选的值
    int size = adapter.selectedCities.size();
    // Keys are level indexes counting up from 0, so this removes every key above selectedPosition;
    // e.g. position 1 with keys 0 to 3 (size 4) removes 2 and 3, leaving 0 and 1.
    for (int i = 0; i < size; i++) {
      if (i > adapter.selectedPosition)
        adapter.selectedCities.remove(i);
    }
    // 通过接口回调将选中的项目传递给外部
    if (adapter.selectListener != null) {
      adapter.selectListener.onAreaSelected(adapter.selectedCities, adapter.selectedPosition);
    }
  }
}
