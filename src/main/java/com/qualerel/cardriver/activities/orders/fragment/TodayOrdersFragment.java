/*
 * Shows one tab of order results: an hour count, a finished-order count and a mileage above a
 * pull-to-refresh, paged order list. An OrderListPresenter is built once with this fragment as its
 * OrderListView and reports back through the show and set methods. The fragment asks it for data
 * with the value 2 on every resume, pull-down and load-more. The root view and sectioned adapter
 * are reused across view recreation, so onCreateView only rebinds the view fields that
 * onDestroyView clears.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.activities.orders.OrderListPresenter;
import com.qualerel.cardriver.activities.orders.OrderListView;
import com.qualerel.cardriver.activities.orders.TabOrdersActivity;
import com.qualerel.cardriver.adapters.OrderListAdapter;
import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;
import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.qualerel.cardriver.widget.XRecyclerVIew;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * Implementing XRecyclerVIew.LoadingListener routes pull-down and scroll-to-end gestures into
 * onRefresh and onLoadMore.
 */
public class TodayOrdersFragment extends BaseFragment implements OrderListView, XRecyclerVIew.LoadingListener {
    TextView tvOrderNum;
    Unbinder viewUnbinder;
    TextView tvOnlineTime;
    RelativeLayout mRlNoOrdersCenter;
    TextView tvAllMile;
    TextView mTvNoOrders;
    XRecyclerVIew mRvAllOrders;
    private OrderListPresenter ordersPresenter;
    private RefreshTimer timer;
    private final long dayIntervalMillis = 12 * 60 * 60 * 1000L;
    private final long refreshIntervalMillis = 360 * 1000L;
    /**
     * Non-null after the first onCreateView; later calls reuse it instead of inflating again.
     */
    private View rootView;
    private boolean hasData = false;
    /**
     * Field-owned, so it stays attached to the reused list; showOrders rebuilds its sections each
     * time.
     */
    private SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

    /**
     * Clearing the field after cancel makes a repeated call harmless.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showOrderNum(OrderNumResBean.ContentBean contentBean) {
        // Callbacks may land after detachment or while the activity finishes; returning early
        // keeps views untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!hasData) hasData = true;
        // Empty values per EmptyUtils are skipped, leaving the earlier text; the hour value gets
        // the 小时 (hours) suffix, e.g. 5 shows "5小时".
        if (EmptyUtils.isNotEmpty(contentBean.getHourInterval()))
            tvOnlineTime.setText(contentBean.getHourInterval() + "小时");
        if (EmptyUtils.isNotEmpty(contentBean.getFinishOrderNum()))
            tvOrderNum.setText(contentBean.getFinishOrderNum() + "");
        if (EmptyUtils.isNotEmpty(contentBean.getMileage()))
            tvAllMile.setText(contentBean.getMileage() + "");
    }

    @Override
    public void showEmptyView(boolean showEmptyView) {
        // mRvAllOrders is null after onDestroyView unbinds, so late callbacks stop here.
        if (getActivity() == null || getActivity().isFinishing() || mRvAllOrders == null) {
            return;
        }
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();
        showLoading(false);
    }

    @Override
    public void setRefreshEnd(boolean statusRefresh) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Once the views are unbound, only the loader can still be hidden.
        if (mRvAllOrders == null) {
            showLoading(false);
            return;
        }
        // true shows the no-orders overlay; INVISIBLE keeps its layout space.
        if (statusRefresh) {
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
        // The footer spinner closes before the next page is requested.
        mRvAllOrders.loadMoreComplete();
        ordersPresenter.loadNextPage(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and sets up the presenter and list, so each is created once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(2131492985, container, false);
            viewUnbinder = ButterKnife.bind(this, rootView);
            // The host must be a TabOrdersActivity, or the cast throws ClassCastException.
            ordersPresenter = new OrderListPresenter(this, (TabOrdersActivity) getActivity());
            mRvAllOrders.setLayoutManager(new LinearLayoutManager(getActivity2()));
            mRvAllOrders.setAdapter(sectionAdapter);
            mRvAllOrders.setArrowImageView(2131230976);
            mRvAllOrders.setLoadingListener(this);
        }
        // Rebinding on every call restores the fields that onDestroyView nulled; viewUnbinder
        // keeps the latest binding, which is the one onDestroyView releases.
        viewUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        viewUnbinder.unbind();
    }

    @Override
    public void onError(String errorMessage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Short toast only; the list and indicators stay as they are.
        ToastUtils2.showShort(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh data is requested on every resume; the presenter exists because onCreateView runs
        // before the first resume.
        ordersPresenter.refresh(2);
    }

    @Override
    public void onRefresh() {
        // The pull-down indicator closes before the request goes out.
        mRvAllOrders.refreshComplete();
        ordersPresenter.refresh(2);
    }

    @Override
    public void showLoadError(String error, boolean isFirstPage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRvAllOrders == null) {
            showLoading(false);
            return;
        }
        ToastUtils2.showShort(error);
        // If the first page failed there is nothing to list, so the overlay shows; later page
        // failures keep the loaded rows visible.
        if (isFirstPage) {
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
    public void showError(String errorErrorMessage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stops the indicators and loader without showing the message.
        mRvAllOrders.refreshComplete();
        mRvAllOrders.loadMoreComplete();

        showLoading(false);
    }

    @Override
    public void setLoadMore(boolean set, int pageIndex) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRvAllOrders != null) {
            // The no-more-data toast fires only when paging stops at page index 1:
            // setLoadMore(false, 1) toasts, while setLoadMore(false, 2) only disables the footer.
            mRvAllOrders.setLoadingMoreEnabled(set);
            if (!set && pageIndex == 1) {
                ToastUtils2.showShort("没有更多数据了~~");
            }
        }
    }

    @Override
    public void showOrders(List<MobileOrderListBean> datas, int pageIndex) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Replaces the list wholesale with one OrderListAdapter section per bean, e.g. four beans
        // give four sections; a null or empty list leaves it blank.
        sectionAdapter.removeAllSections();
        if (datas != null && !datas.isEmpty()) {
            for (MobileOrderListBean result : datas) {
                sectionAdapter.addSection(new OrderListAdapter(getActivity(), sectionAdapter, result, pageIndex, false));
            }
        }
        // A full refresh, since the section count and positions may all have changed.
        sectionAdapter.notifyDataSetChanged();
    }

    public class RefreshTimer extends CountDownTimer {
        protected RefreshTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }
}
