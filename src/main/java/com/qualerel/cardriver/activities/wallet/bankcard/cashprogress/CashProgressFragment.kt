/*
 * Shows a driver's withdrawal-progress list in a pull-to-refresh XRecyclerVIew backed by a
 * SectionedRecyclerViewAdapter. Each request pairs a GET_CASH_PROGRESS RequestAdapter with a
 * CashProgressReqBean holding the stored driver id and user name, and is sent through HttpApi.
 * First loads and refreshes report to CashProgressListener, and page loads report to
 * LoadMoreListener. The host activity must implement OnProgressInteractionListener, which the
 * fragment uses to set its title. Loading is shown before every request, and the
 * CashProgressListener helpers hide it and call showListView.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.BaseFragment
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bean.CashProgressReqBean
import com.qualerel.cardriver.activities.wallet.bean.CashProgressResBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.widget.XRecyclerVIew
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory

class CashProgressFragment : BaseFragment(), XRecyclerVIew.LoadingListener {

    /**
     * Set in onAttach and cleared in onDetach. While it is null, notifyActivityParam does nothing.
     */
    private var listener: OnProgressInteractionListener? = null
    internal lateinit var recyclerView: XRecyclerVIew
    /**
     * Read once from SharedPreferences when the fragment is constructed, so later changes are only
     * seen by a new instance.
     */
    private var userName = SPUtils.getInstance().getString("userName")
    private var driverId = SPUtils.getInstance().getLong("driverId").toString()
    private var httpApi: HttpApi = HttpApi()
    /**
     * The cancel, error and success helpers pass this list's isEmpty() to showListView.
     */
    internal val progressItems: ArrayList<CashProgressResBean.Data.DataDetail> = ArrayList()
    /**
     * Starts at 1. Page loads ask for pageIndex + 1 without changing it here, so with 1 they
     * request page 2.
     */
    internal var pageIndex: Int = 1
    private var pageSize = 20

    private val sectionAdapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    /**
     * Ends the refresh animation at once, then reloads the current pageIndex.
     */
    override fun onRefresh() {
        recyclerView.refreshComplete()
        loadCashProgress()
    }

    /**
     * Makes the list visible and stops both the load-more and refresh indicators.
     */
    fun showListView(empty: Boolean) {
        recyclerView.visibility = View.VISIBLE
        recyclerView.loadMoreComplete()
        recyclerView.refreshComplete()
    }

    /**
     * Requests page pageIndex with pageSize items, for example page 1 of 20, and delivers the
     * result to CashProgressListener.
     */
    fun loadCashProgress() {
        showLoading(true)

        val adapter = RequestAdapter(ApiAction.GET_CASH_PROGRESS)
        val reqBean = CashProgressReqBean(driverId, userName, pageIndex, pageSize)
        val request = RequestFactory.create(adapter, reqBean)

        httpApi.request(request, CashProgressListener(this))
    }

    /**
     * Stops the load-more indicator, then fetches the next page through LoadMoreListener.
     */
    override fun onLoadMore() {
        recyclerView.loadMoreComplete()
        loadCashProgressPage(pageIndex + 1, pageSize)
    }

    fun getSectionAdapter(): SectionedRecyclerViewAdapter = sectionAdapter

    /**
     * Rejects any host that does not implement OnProgressInteractionListener, so the fragment only
     * works inside such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnProgressInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is sent through listener, so it depends on onAttach having run first.
        val view = inflater.inflate(2131492995, container, false)
        notifyActivityParam("titleName", "提现进度")
        recyclerView = view.findViewById(R.id.rv_all_orders_new)
        setupRecyclerView(recyclerView)
        // The first load runs every time the view is created, not just once per fragment.
        loadCashProgress()
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun setupRecyclerView(recyclerView: XRecyclerVIew) {

        val layoutManager = LinearLayoutManager(activity2)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = sectionAdapter
        recyclerView.setArrowImageView(2131230976)
        // Pull-to-refresh calls onRefresh, while load-more is switched off by the next line.
        recyclerView.setLoadingListener(this)
        recyclerView.setLoadingMoreEnabled(false)
    }

    /**
     * Stores the bundle as the fragment's arguments, which the framework keeps across recreation.
     */
    companion object WithdrawProcessFragmentFactory {

        fun newInstance(bundle: Bundle) =
            CashProgressFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Hosts receive key/value events through this, such as titleName.
     */
    interface OnProgressInteractionListener {
        fun onWithdrawProcessFragmentInteraction(paramName: String, data: String)
    }

    /**
     * A non-listener activity is ignored here, while the Context overload throws for it.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        if (activity is OnProgressInteractionListener) {
            listener = activity
        }
    }

    /**
     * Has the same effect as showListView.
     */
    fun showListContent(isNotEmpty: Boolean) {
        recyclerView.visibility = View.VISIBLE
        recyclerView.loadMoreComplete()
        recyclerView.refreshComplete()
    }

    /**
     * Dropped without effect once the fragment is detached.
     */
    fun notifyActivityParam(paramKey: String, paramValue: String) {
        listener?.onWithdrawProcessFragmentInteraction(paramKey, paramValue)
    }

    /**
     * Works like loadCashProgress but takes explicit page values and reports to LoadMoreListener.
     * The pageIndex field is left unchanged.
     */
    fun loadCashProgressPage(pageIndex: Int, pageSize: Int) {
        showLoading(true)

        val adapter = RequestAdapter(ApiAction.GET_CASH_PROGRESS)
        val reqBean = CashProgressReqBean(driverId, userName, pageIndex, pageSize)
        val request = RequestFactory.create(adapter, reqBean)

        httpApi.request(request, LoadMoreListener(this))
    }
}
