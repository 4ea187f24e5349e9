/*
 * Shows the driver's order list as a sectioned, pull-to-refresh list, plus totals for finished
 * orders, online hours and mileage, and acts as the view for OrderListPresenter. onResume,
 * pull-to-refresh and load-more call the presenter with argument 0. The presenter answers through
 * showOrders, setLoadMore, setRefreshEnd, showLoadError, showError and showOrderNum. The first
 * showOrderNum result starts a countdown timer that keeps asking for fresh totals. onDestroy stops
 * that timer before dropping the presenter. Most callbacks return early when the activity is gone
 * or finishing, or when the views have been unbound.
 */
package com.qualerel.cardriver.activities.orders.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.orders.OrderListView;
import com.qualerel.cardriver.activities.orders.OrderListPresenter;
import com.qualerel.cardriver.activities.orders.TabOrdersActivity;
import com.qualerel.cardriver.adapters.OrderListAdapter;
import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;
import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.XRecyclerVIew;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class AllOrdersFragment extends BaseFragment implements OrderListView, XRecyclerVIew.LoadingListener {
    /**
     * Reassigned on every onCreateView and released in onDestroyView, so each view lifecycle gets
     * its own binding.
     */
    Unbinder unbinder;
    /**
     * Cached, so a later onCreateView reuses the same hierarchy, list and adapter instead of
     * inflating again.
     */
    private View rootView;

    @BindView(R.id.rl_no_orders_center)
    RelativeLayout mRlNoOrdersCenter;
    @BindView(R.id.tv_no_orders)
    TextView mTvNoOrders;
    @BindView(R.id.rv_all_orders)
    XRecyclerVIew mRvAllOrders;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_online_time)
    TextView tvOnlineTime;

    @BindView(R.id.tv_all_mile)
    TextView tvAllMile;


    private OrderListPresenter presenter;
    /**
     * One adapter per fragment instance; showOrders replaces its sections rather than the adapter
     * itself.
     */
    private SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
    /**
     * Null until the first order-count result arrives, and null again after cancelTimer.
     */
    private OrderCountdownTimer countDownTimer;
    /**
     * 3,600,000 ms × 12 = 43,200,000 ms, which is 12 hours. This fits in int arithmetic before
     * widening to long.
     */
    private final long totalMillis = 3600000 * 12;
    /**
     * 1000 × 60 × 6 = 360,000 ms, which is 6 minutes, giving about 120 ticks over the 12-hour run.
     */
    private final long intervalMillis = 1000 * 60 * 6;
    /**
     * Never reset to false, so once the timer has finished or been cancelled, later order-count
     * results do not start it again.
     */
    private boolean timerStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_orders, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // The hosting activity must be a TabOrdersActivity, or this cast throws
            // ClassCastException.
            presenter = new OrderListPresenter(this, (TabOrdersActivity) getActivity());
            mRvAllOrders.setLayoutManager(new LinearLayoutManager(getActivity2()));
            mRvAllOrders.setAdapter(sectionAdapter);
            mRvAllOrders.setArrowImageView(R.drawable.arrow_down_gray);
            mRvAllOrders.setLoadingListener(this);
        }
        // Binds again on every call because onDestroyView unbinds and nulls the view fields; a
        // reused rootView would otherwise leave them null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Nulls the reference after cancelling, so a later startTimer builds a fresh timer.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new OrderCountdownTimer(totalMillis, intervalMillis);
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the presenter is nulled, because onTick dereferences
        // presenter.
        cancelTimer();
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The mRvAllOrders and tvOnlineTime null checks in the callbacks
        // exist because of this.
        unbinder.unbind();
    }


    @Override
    public void onError(String msg) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, not only on first display.
        presenter.refresh(0);
    }

    @Override
    public void showOrderNum(OrderNumResBean.ContentBean res) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // The timer is started before the tvOnlineTime check, so it starts even if the views are
        // already unbound.
        if (!timerStarted) {
            startTimer();
            timerStarted = true;
        }
        if (tvOnlineTime == null) {
            return;
        }
        // Each total is written only when it is non-empty; otherwise the previous text stays.
        // Online time gets the hour suffix appended.
        if (EmptyUtils.isNotEmpty(res.getHourInterval())) {
            tvOnlineTime.setText(res.getHourInterval() + "小时");
        }
        if (EmptyUtils.isNotEmpty(res.getFinishOrderNum())) {
            tvOrderNum.setText(res.getFinishOrderNum() + "");
        }
        if (EmptyUtils.isNotEmpty(res.getMileage())) {
            tvAllMile.setText(res.getMileage() + "");
        }
    }

    /**
     * The flag is ignored; this only stops the refresh and load-more indicators and hides the
     * loading state.
     */
    @Override
    public void showEmptyView(boolean hasNoFatchedOrder) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (mRvAllOrders == null) {
            showLoading(false);
            return;
        }
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();
        showLoading(false);
    }

    @Override
    public void onRefresh() {
        // The pull-down header is closed at once, without waiting for the presenter's reply.
        mRvAllOrders.refreshComplete();
        presenter.refresh(0);
    }

    @Override
    public void showLoadError(String msg, boolean flag) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (mRvAllOrders == null) {
            showLoading(false);
            return;
        }
        ToastUtils2.showShort(msg);
        // True shows the no-orders panel and false hides it. INVISIBLE keeps its layout space, and
        // the list stays visible either way.
        if (flag) {
            mRlNoOrdersCenter.setVisibility(View.VISIBLE);
        } else {
            mRlNoOrdersCenter.setVisibility(View.INVISIBLE);
        }

        mRvAllOrders.setVisibility(View.VISIBLE);
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();
        showLoading(false);
    }

    @Override
    public void showError(String msg) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // Prefixes the message with the "load more failed" text, then stops both indicators.
        ToastUtils2.showShort("加载更多失败" + msg);
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();
        showLoading(false);
    }

    @Override
    public void setLoadMore(boolean flag, int reqPage) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        //根据订单请求返回来的结果，来判断是否可以加载更多数据
        if (mRvAllOrders != null) {
            mRvAllOrders.setLoadingMoreEnabled(flag);
            // With flag false, the footer is disabled, and the "no more data" toast appears only
            // when reqPage is 1. For example, false with reqPage 3 disables loading silently.
            if (!flag && reqPage == 1) {
                ToastUtils2.showShort("没有更多数据了~~");
            }
        }
    }

    @Override
    public void showOrders(List<MobileOrderListBean> items, int reqPage) {
        // All sections are dropped first, so the list shows only this batch. A null or empty list
        // leaves it blank.
        sectionAdapter.removeAllSections();
        if (items != null && !items.isEmpty()) {
            for (MobileOrderListBean item : items) {
                // Each MobileOrderListBean becomes its own section, passing reqPage and false
                // through to OrderListAdapter.
                sectionAdapter.addSection(new OrderListAdapter(getActivity(), sectionAdapter, item, reqPage, false));
            }
        }
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshEnd(boolean hasFatchedOrder) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (mRvAllOrders == null) {
            showLoading(false);
            return;
        }
        // Going by the code, true makes the no-orders panel visible and false makes it invisible.
        if (hasFatchedOrder) {
            mRlNoOrdersCenter.setVisibility(View.VISIBLE);
        } else {
            mRlNoOrdersCenter.setVisibility(View.INVISIBLE);
        }
        mRvAllOrders.setVisibility(View.VISIBLE);
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();
        showLoading(false);
    }

    @Override
    public void onLoadMore() {
        // The footer is closed before the next page is requested.
        mRvAllOrders.loadMoreComplete();
        presenter.loadNextPage(0);
    }

    /**
     * An inner class, so its ticks can reach the fragment's presenter and cancelTimer. onTick
     * requests the totals again, and onFinish clears the fragment's timer reference.
     */
    public class OrderCountdownTimer extends CountDownTimer {

        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            presenter.requestOrderNum(0);
        }

        @Override
        public void onFinish() {
            cancelTimer();
        }
    }
}
