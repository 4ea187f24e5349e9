/*
 * Handles a tap on a POI row by recording the POI in a JSON history list stored under
 * "poi_history" through SPUtils, then posting the POI on RxBus. The stored text is read back with
 * Gson, using PoiHistoryTypeToken for the element type. The list is deduplicated by name and
 * trimmed from the front once it grows past three entries.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;
import com.qualerel.cardriver.push.RxBus;

import java.util.ArrayList;
import java.util.List;

class PoiItemClickListener implements View.OnClickListener {
    final POIAdapter adapter;
    final MyTipOfPOIBean poi;

    PoiItemClickListener(POIAdapter adapter, MyTipOfPOIBean poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    @Override
    public void onClick(View view) {
        String history = SPUtils.getInstance().getString("poi_history");
        Gson gson = new Gson();
        if (EmptyUtils.isNotEmpty(history)) {
            //已有记录
            List<MyTipOfPOIBean> tips = gson.fromJson(history, new PoiHistoryTypeToken(this).getType());
            // If the stored text parses to null, the history is left untouched, but the POI is
            // still posted below.
            if (tips != null) {
                //检查重复
                boolean has = false;
                // Duplicates are matched by name only, so two POIs with the same name that differ
                // in other fields count as one.
                for (MyTipOfPOIBean _tip : tips) {
                    if (_tip.getName().equals(poi.getName())) {
                        has = true;
                        break;
                    }
                }
                //不重复则添加
                if (!has) {
                    tips.add(poi);
                }
                //仅保留最新3条
                if (tips.size() > 3) {
                    tips.remove(0);
                }
                //更新缓存
                SPUtils.getInstance().put("poi_history", gson.toJson(tips), true);
            }
        } else {
            //初次创建
            List<MyTipOfPOIBean> tips = new ArrayList<>();
            tips.add(poi);
            SPUtils.getInstance().put("poi_history", gson.toJson(tips), true);
        }
        //返回搜索界面
        RxBus.getInstance().post(poi);
    }
}
