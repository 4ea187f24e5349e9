/*
 * Reacts to edits in the POI search box of SearchPOIActivity. A non-blank entry starts an
 * asynchronous input-tips query for that keyword, limited to the activity's city, and shows the
 * clear icon. A blank entry hides the icon and gives the activity's tipList back to the adapter.
 * Query results go to the activity, which is registered as the tips listener.
 */
package com.qualerel.cardriver.activities.line;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.blankj.utilcode.util.EmptyUtils;

class SearchTextWatcher implements TextWatcher {
    final SearchPOIActivity activity;

    SearchTextWatcher(SearchPOIActivity activity) {
        this.activity = activity;
    }

    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is trimmed before the check, so a box holding only spaces counts as empty.
        if (EmptyUtils.isNotEmpty(s.toString().trim())) {
            //联网检索
            activity.lastKeyword = s.toString().trim();
            InputtipsQuery inputtipsQuery = new InputtipsQuery(activity.lastKeyword, activity.city);
            inputtipsQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(activity, inputtipsQuery);
            inputTips.setInputtipsListener(activity);
            inputTips.requestInputtipsAsyn();
            //显示清除按钮
            activity.ivClearPoi.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the search box does not shift
            // when the icon is hidden.
            activity.ivClearPoi.setVisibility(View.INVISIBLE);
            activity.poiAdapter.setData(activity.tipList, "", true);
        }
    }
}
