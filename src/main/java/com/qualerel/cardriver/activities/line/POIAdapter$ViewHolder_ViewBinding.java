/*
 * Binds the five views of a POIAdapter row by id, casting each to its field type: the history
 * icon, the first-row label, the name and address texts, and the clickable row layout. unbind
 * nulls them and may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class POIAdapter$ViewHolder_ViewBinding implements Unbinder {
  private POIAdapter.ViewHolder target;

  public POIAdapter$ViewHolder_ViewBinding(POIAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must be in the row layout with the cast type, or the lookup fails.
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", TextView.class);
    target.layoutPoi = Utils.findRequiredViewAsType(source, R.id.layout_poi, "field 'layoutPoi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    POIAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistory = null;
    target.tvCurrent = null;
    target.tvPoiName = null;
    target.tvPoiAddress = null;
    target.layoutPoi = null;
  }
}
