/*
 * Dials the customer of one order when its call view is tapped, using the order's virtual number
 * when it has one and falling back to the plain telephone number, through the owning adapter's
 * activity.
 */
package com.qualerel.cardriver.adapters;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.cardriver.net.resbeans.SubOrderBean;
import com.qualerel.cardriver.tools.utils.ClickUtils;

class CallClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final SubOrderBean order;

    CallClickListener(OrderListAdapter adapter, SubOrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case takes the telephone
        // branch.
        if (TextUtils.isEmpty(order.getVirtualNo())) {
            ClickUtils.callPhone(adapter.activity, order.getTelephone());
        } else {
            ClickUtils.callPhone(adapter.activity, order.getVirtualNo());
        }
    }
}
