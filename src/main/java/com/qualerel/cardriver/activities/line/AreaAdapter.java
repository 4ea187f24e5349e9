/*
 * Adapter for a list of area items. The row whose item matches the selection stored for the
 * current level shows a selected background. selectedCities maps a level index to its chosen item
 * and keeps the keys in order through a TreeMap. selectedPosition picks which level's entry the
 * rows are compared against, and updateCities sets that level and swaps in a new list. Each row
 * gets an AreaItemClickListener, and callers register an AreaSelectListener that takes the map and
 * a position.
 */
package com.qualerel.cardriver.activities.line;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetCitySubBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 城市列表的适配器
 */

public class AreaAdapter extends BaseQuickAdapter<GetCitySubBean, BaseViewHolder> {

    private int levelProvince = 0;
    private int levelCity = 1;
    private int levelCounty = 2;
    AreaSelectListener selectListener;
    private int levelTown = 3;
    int selectedPosition;
    GetCitySubBean selectedCity;
    Map<Integer, GetCitySubBean> selectedCities = new TreeMap<>();

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The level is stored before setNewData so the rows redrawn from the new list compare against
     * that level's selection.
     */
    public void updateCities(int selectedPosition, List<GetCitySubBean> newData) {
        this.selectedPosition = selectedPosition;
        setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCitySubBean item) {
        // Highlight rule: if level 1 has the item with cityId 5 stored, only the row whose cityId
        // is 5 shows selected_bg; with no entry for the current level, no row is highlighted.
        helper.setText(R.id.tv_province, item.getCityName());
        //是否已选中当前级别的城市
        if (selectedCities.containsKey(selectedPosition)) {
            //选中的城市与当前适配item数据一致时，显示选中的背景控件
            if (selectedCities.get(selectedPosition).getCityId() == item.getCityId()) {
                helper.setVisible(R.id.selected_bg, true);
            } else {
                helper.setVisible(R.id.selected_bg, false);
            }
        } else {
            helper.setVisible(R.id.selected_bg, false);
        }
        // A new listener is attached on every bind, since a recycled row may now hold a different
        // item.
        helper.itemView.setOnClickListener(new AreaItemClickListener(this, item));
    }


    //设置回调
    public void setOnSelectListener(AreaSelectListener areaSelectListener) {
        this.selectListener = areaSelectListener;

    }

    public interface AreaSelectListener {
        void onAreaSelected(Map<Integer, GetCitySubBean> cities, int position);
    }

}
