/*
 * Declares four ButterKnife-bound view fields (list, smart refresh layout, no-orders text and
 * panel) and implements OrdersView, adding no methods of its own.
 */
package com.qualerel.cardriver.activities.orders.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.orders.OrdersView;

public class ComingOrdersFragment extends BaseFragment implements OrdersView {
    @BindView(R.id.rv_all_orders)
    RecyclerView rvAllOrders;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.tv_no_orders)
    TextView tvNoOrders;
    /**
     * Uses the same rl_no_orders_center id that AllOrdersFragment binds for its no-orders panel.
     */
    @BindView(R.id.rl_no_orders_center)
    RelativeLayout rlNoOrders;

}
