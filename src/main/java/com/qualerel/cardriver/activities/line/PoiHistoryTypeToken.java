package com.qualerel.cardriver.activities.line;

import com.google.gson.reflect.TypeToken;

import com.qualerel.cardriver.beans.MyTipOfPOIBean;

import java.util.List;

// Gson type of the stored POI history list
class PoiHistoryTypeToken extends TypeToken<List<MyTipOfPOIBean>> {
    /**
     * The owner reference is kept by this token but never read here; only the generic type matters
     * to Gson.
     */
    final PoiItemClickListener owner;
    PoiHistoryTypeToken(PoiItemClickListener listener) { owner = listener; }
}
