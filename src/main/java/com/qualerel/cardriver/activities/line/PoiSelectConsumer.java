/*
 * Receives a selected POI and closes SearchPOIActivity through its onBackPressed when the POI is
 * not empty; an empty value leaves the screen open.
 */
package com.qualerel.cardriver.activities.line;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;

//选择了POI回调
class PoiSelectConsumer implements Consumer<MyTipOfPOIBean> {
    final SearchPOIActivity activity;

    PoiSelectConsumer(SearchPOIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(MyTipOfPOIBean tip) throws Exception {
        if (EmptyUtils.isNotEmpty(tip)) {
            activity.onBackPressed();
        }
    }
}
