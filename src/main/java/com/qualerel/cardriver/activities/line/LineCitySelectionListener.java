/*
 * Copies a finished four-level pick into LineActivity: the id of each level, a display address
 * built from the names, and the city name.
 */
package com.qualerel.cardriver.activities.line;

import android.graphics.Color;

import com.qualerel.cardriver.net.resbeans.GetCitySubBean;

import java.util.Map;

class LineCitySelectionListener implements CityPickerDialog.OnCitySelectedListener {
  final LineActivity activity;

  LineCitySelectionListener(LineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCitiesSelected(Map<Integer, GetCitySubBean> selectedCities) {
    // Reads keys 0 to 3; the dialog calls back only once level 3 is chosen. A skipped street
    // stores the skip entry's id, -1.
    activity.provinceId = selectedCities.get(0).getCityId();
    activity.cityId = selectedCities.get(1).getCityId();
    activity.areaId = selectedCities.get(2).getCityId();
    activity.streetId = selectedCities.get(3).getCityId();
    StringBuilder addr = new StringBuilder();
    addr.append(selectedCities.get(0).getCityName())
        .append(selectedCities.get(1).getCityName());
    // Levels 2 and 3 join the address only when they are not the skip label; e.g. province A, city
    // B, district C and a skipped street give ABC, with no separators.
    if (!selectedCities.get(2).getCityName().equals("暂不选择")) {
      addr.append(selectedCities.get(2).getCityName());
    }
    if (!selectedCities.get(3).getCityName().equals("暂不选择")) {
      addr.append(selectedCities.get(3).getCityName());
    }
    activity.tvSetOffPlace.setText(addr.toString());
    activity.cityName = selectedCities.get(1).getCityName();
    activity.tvSetOffPlace.setTextColor(Color.BLACK);
  }
}
