/*
 * Bottom-anchored dialog that walks the user through four area levels, one tab per level. A tap in
 * AreaAdapter updates the selection map, and the select callback renames and trims the tabs and
 * appends a selected placeholder tab. Selecting a tab makes CityTabListener reuse that level's
 * cached list or call requestCities. CityRequestCallback posts the reply to CityListHandler, which
 * fills the cache and the adapter. Once level 3 is chosen, the map goes to OnCitySelectedListener
 * and the dialog closes.
 */
package com.qualerel.cardriver.activities.line;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import com.google.android.material.tabs.TabLayout;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.GetCityReqBean;
import com.qualerel.cardriver.net.resbeans.GetCitySubBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityPickerDialog extends Dialog {
    TabLayout tabLayout;
    AreaAdapter areaAdapter;
    /**
     * Index of the tab last selected, written by CityTabListener; tab i shows level i.
     */
    int selectedTab;
    //    已经选择过的城市,长度跟selectedTab对应,因为TreeMap可以根据 key 的自然顺序进行排序，可以使用selectedTab 对应循环
    Map<Integer, GetCitySubBean> selectedCities = new TreeMap<>();
    //    定义集合记录当前 RecyclerView 对应数据
    List<GetCitySubBean> provinceList = new ArrayList<>();
    List<GetCitySubBean> cityList = new ArrayList<>();
    List<GetCitySubBean> districtList = new ArrayList<>();
    List<GetCitySubBean> streetList = new ArrayList<>();
    // 根据点击位置返回选择结果
    private OnCitySelectedListener listener;
    /**
     * Created in the field initializer, so it uses the looper of the thread that builds the
     * dialog; CityRequestCallback posts each result here.
     */
    final Handler handler = new CityListHandler(this);
    /**
     * Sent unchanged with every level request as the include-sub-city id list.
     */
    List<Long> includeCityIds;//仅包含以下城市列表

    public interface OnCitySelectedListener {
        void onCitiesSelected(Map<Integer, GetCitySubBean> selectedCities);
    }

    /**
     * The id list is stored before initDialog because initDialog already issues the first level
     * request with it.
     */
    public CityPickerDialog(Context context, List<Long> includeSubCityIdList) {
        super(context, R.style.CityPickerDialogStyle); // 使用自定义样式
        this.includeCityIds = includeSubCityIdList;
        initDialog(context);
    }

    /**
     * Runs after setContentView, since every findViewById here looks inside the dialog's content
     * layout.
     */
    private void initViews() {
        ImageView close = findViewById(R.id.iv_close);
        tabLayout = findViewById(R.id.tab_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        close.setOnClickListener(v -> dismiss());

        //        创建 AreaAdapter 提供相应的切换数据。
        areaAdapter = new AreaAdapter(R.layout.area_items);

        // Receives the adapter's trimmed selection map and the level just chosen; level 3 finishes
        // the pick, and lower levels extend the tab row.
        areaAdapter.setOnSelectListener((selectedCities, selectedTab) -> {
            if (selectedTab >= 3) {
                this.selectedCities = selectedCities;
                if (listener != null) {
                    listener.onCitiesSelected(this.selectedCities);
                }
                dismiss();
            } else {
                this.selectedCities = selectedCities;
//                设置Tab名（此时TabLayout的Tab项与selectedCities及selectedTab对应）
                if (tabLayout.getTabCount() > this.selectedCities.size()) {
                    // Drops tabs past the chosen levels; e.g. with tabs for province, city and a
                    // placeholder, re-choosing a province (map size 1) removes index 1 twice,
                    // leaving one tab.
                    while (tabLayout.getTabCount() > this.selectedCities.size()) {
                        tabLayout.removeTabAt(this.selectedCities.size()); // 从后往前逐个删除标签
                    }
                }
                // Renames each chosen tab to its area name and clears the cached lists of every
                // deeper level, so CityTabListener refetches them under the new parent.
                for (int i = 0; i < this.selectedCities.size(); i++) {
                    if (i == 0) {
                        tabLayout.getTabAt(i).setText(this.selectedCities.get(i).getCityName());
                        cityList.clear();
                        districtList.clear();
                        streetList.clear();
                    } else if (i == 1) {
                        tabLayout.getTabAt(i).setText(this.selectedCities.get(i).getCityName());
                        districtList.clear();
                        streetList.clear();
                    } else if (i == 2) {
                        tabLayout.getTabAt(i).setText(this.selectedCities.get(i).getCityName());
                        streetList.clear();
                    }
                }
                // The tab is added as selected, so it becomes current and CityTabListener loads
                // the next level for it.
                addPlaceholderTab();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(areaAdapter);

//        设置TabLayout的Tab宽度自动调节
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
//        设置TabLayout的Tab标签点击监听器
        tabLayout.addOnTabSelectedListener(new CityTabListener(this));
//        初始化 Tab 项
        addPlaceholderTab();
    }

    /**
     * The window is adjusted after the content is set; MATCH_PARENT width with BOTTOM gravity
     * makes the dialog span the screen at its bottom edge.
     */
    private void initDialog(Context context) {
        setContentView(R.layout.city_picker_dialog);
        initViews();
//        请求 GetCitySubBean
        requestCities(0, 1l, includeCityIds);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Asks for the children of cityId at level tabIndex + 1 (tab 0 asks for level 1 under parent
     * 1). The callback keeps tabIndex so the reply lands in the right list and adapter slot.
     */
    final void requestCities(int tabIndex, long cityId, List<Long> ids) {
        //        获取城市列表
        HttpApi httpApi = new HttpApi();
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.GET_City);
        GetCityReqBean getCityReqBean = new GetCityReqBean();
        getCityReqBean.setCityId(cityId);
        getCityReqBean.setCityLevel(tabIndex + 1);
        getCityReqBean.setIncludeSubCityIdList(ids);
        httpApi.request(RequestFactory.create(requestAdapter, getCityReqBean), new CityRequestCallback(this, tabIndex));
    }

    /**
     * The placeholder is both the prompt for the next level and, because it is selected when
     * added, the trigger that loads it; adjustTabWidths runs after each add.
     */
    private void addPlaceholderTab() {
        // 添加提示标签
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab placeholderTab = tabLayout.newTab();
        placeholderTab.setText("请选择");
        tabLayout.addTab(placeholderTab, true);
        TabIndicatorHelper.adjustTabWidths(this.tabLayout);
    }

    /**
     * Set this before level 3 is chosen; with no listener the dialog still closes, but the choice
     * is not passed on.
     */
    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }
}
