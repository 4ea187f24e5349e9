/*
 * Binds ComingOrdersFragment's four view fields to views found by id under the given root, and
 * clears them on unbind. The RecyclerView and SmartRefreshLayout lookups require those exact
 * types.
 */
package com.qualerel.cardriver.activities.orders.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qualerel.cardriver.R;

public class ComingOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so it can run only once.
   */
  private ComingOrdersFragment target;

  public ComingOrdersFragment_ViewBinding(ComingOrdersFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with a matching type, so binding fails at
    // construction if the layout lacks one.
    target.rvAllOrders = Utils.findRequiredViewAsType(source, R.id.rv_all_orders, "field 'rvAllOrders'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'tvNoOrders'", TextView.class);
    target.rlNoOrders = Utils.findRequiredViewAsType(source, R.id.rl_no_orders_center, "field 'rlNoOrders'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComingOrdersFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all four fields drops the fragment's references to the view hierarchy.
    target.rvAllOrders = null;
    target.swipeRefresh = null;
    target.tvNoOrders = null;
    target.rlNoOrders = null;
  }
}
