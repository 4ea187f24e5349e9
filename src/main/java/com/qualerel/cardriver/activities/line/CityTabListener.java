/*
 * Reacts to tab selection in the city picker. It stores the position as the current level, then
 * shows that level's cached list, or requests the list when the cache is null or empty.
 */
package com.qualerel.cardriver.activities.line;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;

class CityTabListener implements TabLayout.OnTabSelectedListener {
  final CityPickerDialog dialog;

  CityTabListener(CityPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Handle tab select
    // 根据选择的 Tab 切换对应数据并更新 RecyclerView
    dialog.selectedTab = tab.getPosition();
    LogUtils.e("onTabSelected" + dialog.selectedTab);
    // Tab 0 needs no chosen parent and is requested under id 1, like the first load in initDialog.
    if (dialog.selectedTab == 0) {
      if (dialog.provinceList != null && !dialog.provinceList.isEmpty()) {
        dialog.areaAdapter.updateCities(0, dialog.provinceList);
      } else
        dialog.requestCities(0, 1l, dialog.includeCityIds);
    } else if (dialog.selectedTab == 1) {
      // Deeper levels use the area chosen one tab earlier as parent, so selectedCities must
      // already hold key position - 1; the placeholder tab is added only after that key is put.
      if (dialog.cityList != null && !dialog.cityList.isEmpty()) {
        dialog.areaAdapter.updateCities(1, dialog.cityList);
      } else
        dialog.requestCities(1, dialog.selectedCities.get(dialog.selectedTab - 1).getCityId(), dialog.includeCityIds);
    } else if (dialog.selectedTab == 2) {
      if (dialog.districtList != null && !dialog.districtList.isEmpty()) {
        dialog.areaAdapter.updateCities(2, dialog.districtList);
      } else
        dialog.requestCities(2, dialog.selectedCities.get(dialog.selectedTab - 1).getCityId(), dialog.includeCityIds);
    } else {
      // Any position of 3 or more is treated as the street level.
      if (dialog.streetList != null && !dialog.streetList.isEmpty()) {
        dialog.areaAdapter.updateCities(3, dialog.streetList);
      } else
        dialog.requestCities(3, dialog.selectedCities.get(dialog.selectedTab - 1).getCityId(), dialog.includeCityIds);
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Handle tab unselect
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // Handle tab reselect
  }
}
