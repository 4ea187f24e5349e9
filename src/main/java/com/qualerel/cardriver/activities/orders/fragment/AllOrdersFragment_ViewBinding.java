/*
 * Connects AllOrdersFragment's six view fields to the views with matching ids inside the given
 * root, and clears them again on unbind. Each lookup passes a field description string for the
 * library to report if the view cannot be bound.
 */
package com.qualerel.cardriver.activities.orders.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.widget.XRecyclerVIew;

public class AllOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound marker: non-null while bound, null after unbind.
   */
  private AllOrdersFragment target;

  public AllOrdersFragment_ViewBinding(AllOrdersFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source as the given type, so a layout without one
    // of these ids fails binding at construction.
    target.mTvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'mTvNoOrders'", TextView.class);
    target.mRlNoOrdersCenter = Utils.findRequiredViewAsType(source, R.id.rl_no_orders_center, "field 'mRlNoOrdersCenter'", RelativeLayout.class);
    target.mRvAllOrders = Utils.findRequiredViewAsType(source, R.id.rv_all_orders, "field 'mRvAllOrders'", XRecyclerVIew.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.tvAllMile = Utils.findRequiredViewAsType(source, R.id.tv_all_mile, "field 'tvAllMile'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrdersFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's views be released while the fragment itself lives on.
    target.mTvNoOrders = null;
    target.mRlNoOrdersCenter = null;
    target.mRvAllOrders = null;
    target.tvOrderNum = null;
    target.tvOnlineTime = null;
    target.tvAllMile = null;
  }
}
