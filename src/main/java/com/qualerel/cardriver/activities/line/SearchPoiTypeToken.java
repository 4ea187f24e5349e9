/*
 * Gson type token for a List of MyTipOfPOIBean, so a JSON array can be read back with its element
 * type; it also holds the activity that created it.
 */
package com.qualerel.cardriver.activities.line;

import com.google.gson.reflect.TypeToken;

import com.qualerel.cardriver.beans.MyTipOfPOIBean;

import java.util.List;

class SearchPoiTypeToken extends TypeToken<List<MyTipOfPOIBean>> {
    final SearchPOIActivity activity;

    SearchPoiTypeToken(SearchPOIActivity activity) {
        this.activity = activity;
    }
}
