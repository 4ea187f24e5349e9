/*
 * Connects TodayOrdersFragment's six view fields to views in an inflated layout and clears them
 * again. The constructor looks each view up by id and assigns it into the fragment. unbind sets
 * them all to null, and the fragment's mRvAllOrders null checks rely on that.
 */
package com.qualerel.cardriver.activities.orders.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.widget.XRecyclerVIew;

public class TodayOrdersFragment_ViewBinding implements Unbinder {
    private TodayOrdersFragment target;

    /**
     * findRequiredViewAsType throws when the id is missing or the view has another type, naming
     * the field from the description string.
     */
    public TodayOrdersFragment_ViewBinding(TodayOrdersFragment target, View source) {
        this.target = target;

        target.mTvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'mTvNoOrders'", TextView.class);
        target.mRlNoOrdersCenter = Utils.findRequiredViewAsType(source, R.id.rl_no_orders_center, "field 'mRlNoOrdersCenter'", RelativeLayout.class);
        target.mRvAllOrders = Utils.findRequiredViewAsType(source, R.id.rv_all_orders, "field 'mRvAllOrders'", XRecyclerVIew.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
        target.tvAllMile = Utils.findRequiredViewAsType(source, R.id.tv_all_mile, "field 'tvAllMile'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are nulled, so each instance unbinds once; a second
        // call throws IllegalStateException.
        TodayOrdersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNoOrders = null;
        target.mRlNoOrdersCenter = null;
        target.mRvAllOrders = null;
        target.tvOrderNum = null;
        target.tvOnlineTime = null;
        target.tvAllMile = null;
    }
}
