/*
 * Receives fetched area lists on the handler's thread and routes them by msg.what, the level index
 * 0 to 3, into the dialog's matching cached list, then refreshes the adapter for that level. Only
 * the deepest level gets a skip entry.
 */
package com.qualerel.cardriver.activities.line;

import android.os.Handler;
import android.os.Message;

import com.qualerel.cardriver.net.resbeans.GetCitySubBean;

import java.util.List;

class CityListHandler extends Handler {
  final CityPickerDialog dialog;

  CityListHandler(CityPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // The skip entry has id -1 and is put at the head of the street list only (case 3).
    // LineCitySelectionListener leaves an entry with this label out of the address.
    GetCitySubBean bean = new GetCitySubBean();
    bean.setCityId(-1L);
    bean.setCityName("暂不选择");
    switch (msg.what) {
      case 0:
        dialog.provinceList = (List<GetCitySubBean>) msg.obj;
        dialog.areaAdapter.updateCities(0, dialog.provinceList);
        break;
      case 1:
        dialog.cityList = (List<GetCitySubBean>) msg.obj;
        dialog.areaAdapter.updateCities(1, dialog.cityList);
        break;
      case 2:
        dialog.districtList = (List<GetCitySubBean>) msg.obj;
        dialog.areaAdapter.updateCities(2, dialog.districtList);
        break;
      case 3:
        dialog.streetList = (List<GetCitySubBean>) msg.obj;
        dialog.streetList.add(0, bean);
        dialog.areaAdapter.updateCities(3, dialog.streetList);
        break;
    }
  }
}
