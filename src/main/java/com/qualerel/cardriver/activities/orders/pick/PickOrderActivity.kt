/*
 * Shows a sectioned, pageable list of orders that can be grabbed, plus an end-side drawer listing
 * lines, and acts as the PickOrderView the presenter calls back into. onCreate binds the views,
 * creates the presenter and both adapters, wires the click handlers and requests the first page
 * with the current keyword. Pull and load-more on the order list arrive through XRecyclerVIew's
 * listener, and the drawer's line list refreshes through SmartRefreshLayout. Presenter results
 * land in the show and failure callbacks, which turn off the loading indicator and stop the
 * matching refresh widget. Choosing an order opens a confirmation dialog, and every operation
 * result reloads the first page.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesResBean
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.cardriver.widget.XRecyclerVIew
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

class PickOrderActivity : BaseActivity(), XRecyclerVIew.LoadingListener, PickOrderView,
    PickOrderSection.OrderSelectListener {

    private lateinit var backButton: ImageView

    private lateinit var selectButton: TextView

    private lateinit var emptyOrder: TextView

    /**
     * Bound to the same view id as selectButton, but kept public.
     */
    lateinit var selectText: TextView

    lateinit var drawerLayout: DrawerLayout

    private lateinit var orderRecyclerView: XRecyclerVIew

    private lateinit var resetLine: TextView

    private lateinit var emptyLineTips: TextView

    private lateinit var cancelLine: Button

    private lateinit var selectLine: Button

    private lateinit var lineRecyclerView: RecyclerView

    lateinit var swipeRefresh: SmartRefreshLayout

    var isLoading: Boolean = false

    lateinit var presenter: PickOrderPresenter

    private val sectionAdapter = SectionedRecyclerViewAdapter()

    val lineAdapter = PickOrderLineAdapter(this)

    /**
     * Holds the last non-empty line list. It is cleared and refilled only when lines actually
     * arrive, so an empty or failed load leaves the earlier lines in the adapter.
     */
    private val allLines = mutableListOf<GetAllLinesResBean.Data>()

    /**
     * Passed with every order request, both first-page reloads and next-page loads, so any filter
     * stays in force across refreshes.
     */
    var keyword: String = ""

    /**
     * Replaces all sections with one PickOrderSection per parent entry, each using the order
     * header layout. An empty result leaves both the current sections and the empty label
     * untouched, unlike showOrders.
     */
    override fun showGrabOrders(data: List<GetGrabOrderListResBean.Data.ParentData>) {
        PickOrderActivity@ showLoading(false)
        orderRecyclerView.refreshComplete()
        if (data.isNotEmpty()) {
            emptyOrder.visibility = View.GONE
            sectionAdapter.removeAllSections()
            for (section in data) {
                val header = SectionParameters
                    .Builder(R.layout.layout_order_header_view)
                    .headerResourceId(2131493012)
                    .build()
                sectionAdapter.addSection(PickOrderSection(this, sectionAdapter, section, header, this))
            }
            // Removing and adding sections does not redraw the list by itself, so the whole list
            // is refreshed once after the loop.
            sectionAdapter.notifyDataSetChanged()
        }
    }

    override fun showLines(data: List<GetAllLinesResBean.Data>) {
        PickOrderActivity@ showLoading(false)
        swipeRefresh.finishRefresh()
        // An empty result shows the tip but does not clear the adapter, so previously loaded lines
        // stay visible behind it.
        if (data.isEmpty()) {
            emptyLineTips.visibility = View.VISIBLE
        } else {
            allLines.clear()
            allLines.addAll(data)
            lineAdapter.setLines(allLines)
            emptyLineTips.visibility = View.GONE
        }
    }

    override fun onLinesFailed(message: String?) {
        PickOrderActivity@ showLoading(false)
        // The tip appears only if the adapter holds no lines from an earlier load. For example, if
        // 3 lines were loaded before, the tip stays hidden and only the toast reports the failure.
        if (lineAdapter.getLineCount() > 0) {
            emptyLineTips.visibility = View.GONE
        } else {
            emptyLineTips.visibility = View.VISIBLE
        }
        swipeRefresh.finishRefresh()
        message?.let { ToastUtils2.showShort(it) }
    }

    /**
     * The success flag is not used here. Either way, the message is toasted if present and the
     * first page is reloaded with the current keyword.
     */
    override fun onOperationResult(success: Boolean, message: String?) {
        message?.let { ToastUtils2.showShort(it) }
        //刷新列表
        presenter.loadGrabOrders(keyword)
    }

    /**
     * Selecting an order in a section never sends anything directly; it first asks for
     * confirmation.
     */
    override fun onOrderSelected(parentData: GetGrabOrderListResBean.Data.ParentData) {
        showCancelDialog(parentData)
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        orderRecyclerView.setLoadingMoreEnabled(enabled)
    }

    /**
     * Pull-to-refresh on the order list. It turns the loading indicator on and asks for the first
     * page again with the same keyword.
     */
    override fun onRefresh() {
        PickOrderActivity@ showLoading(true)
        orderRecyclerView.refreshComplete()
        // 抢单列表第一页
        presenter.loadGrabOrders(keyword)
    }

    override fun onOrdersRefreshFailed(message: String?) {
        PickOrderActivity@ showLoading(false)
        orderRecyclerView.refreshComplete()
        message?.let { ToastUtils2.showShort(it) }
    }

    /**
     * Asks the presenter for the next page with the same keyword.
     */
    override fun onLoadMore() {
        PickOrderActivity@ showLoading(true)
        orderRecyclerView.loadMoreComplete()
        // 抢单列表
        presenter.loadNextPage(keyword)
    }

    override fun onOrdersFailed(message: String?) {
        PickOrderActivity@ showLoading(false)
        // Whether the empty label shows depends on whether any section from an earlier load is
        // still displayed. For example, a failure with 2 sections on screen keeps the label
        // hidden.
        if (sectionAdapter.getCopyOfSectionsMap().size > 0) {
            emptyOrder.visibility = View.GONE
        } else {
            emptyOrder.visibility = View.VISIBLE
        }
        orderRecyclerView.loadMoreComplete()
        message?.let { ToastUtils2.showShort(it) }
    }

    /**
     * Unlike showGrabOrders, an empty result here clears every section and shows the empty label.
     */
    override fun showOrders(data: List<GetGrabOrderListResBean.Data.ParentData>) {
        PickOrderActivity@ showLoading(false)
        orderRecyclerView.loadMoreComplete()
        if (data.isNotEmpty()) {
            emptyOrder.visibility = View.GONE
            sectionAdapter.removeAllSections()
            for (section in data) {
                val header = SectionParameters
                    .Builder(R.layout.layout_order_header_view)
                    .headerResourceId(2131493012)
                    .build()
                sectionAdapter.addSection(PickOrderSection(this, sectionAdapter, section, header, this))
            }
            sectionAdapter.notifyDataSetChanged()
        } else {
            sectionAdapter.removeAllSections()
            sectionAdapter.notifyDataSetChanged()
            emptyOrder.visibility = View.VISIBLE
        }
    }

    @SuppressLint("InflateParams")
    private fun showCancelDialog(data: GetGrabOrderListResBean.Data.ParentData) {
        val view: View = layoutInflater.inflate(R.layout.layout_grab_confirm, null)
        val content1 = view.findViewById<TextView>(R.id.content_1)
        val content2 = view.findViewById<TextView>(R.id.content_2)
        val content3 = view.findViewById<TextView>(R.id.content_3)
        val cancle = view.findViewById<TextView>(R.id.cancle)
        val ok = view.findViewById<TextView>(R.id.ok)

        val builder = MaterialDialog.Builder(this)
        builder.customView(view, false)
        val dialog: MaterialDialog = builder.build()
        /**
         * orderType 为 2 时是包车订单
         */
        when (data.orderType) {
            // Covers orderType 2, which uses the wording for a single-service order. Any other
            // type states the passenger count instead; for example, passengerCount 3 shows "3位乘客".
            2 -> {
                content1.text = "(该定单为"
                content2.text = "包车单"
                content3.text = ",需要单独服务,加拼将面临平台处罚)"
            }
            else -> {
                content1.text = "(该订单含"
                content2.text = "${data.passengerCount}位乘客"
                content3.text = ",请注意车辆空余座位数量)"
            }
        }
        // Shown before the click handlers are attached. Both steps run in the same main-thread
        // call, so no click can be handled in between.
        dialog.show()
        //确认抢单
        ok.onClick {
            // Confirm passes the activity, the dialog and the chosen order to GrabConfirmCoroutine
            // and calls invokeSuspend directly with the clicked view.
            with(GrabConfirmCoroutine(this@PickOrderActivity, dialog, data)) { invokeSuspend(it) }
        }
        cancle.onClick {
            // Cancel only hands the dialog to DismissDialogCoroutine.
            with(DismissDialogCoroutine(dialog)) { invokeSuspend(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_pick)
        backButton = findViewById(R.id.iv_back_btn)
        selectButton = findViewById(R.id.tv_select)
        emptyOrder = findViewById(R.id.tv_empty_order)
        selectText = findViewById(R.id.tv_select)
        drawerLayout = findViewById(R.id.drawer_layout)
        orderRecyclerView = findViewById(R.id.order_recycleview)
        resetLine = findViewById(R.id.selece_reset_tv)
        emptyLineTips = findViewById(R.id.empty_orders_tips)
        cancelLine = findViewById(R.id.selece_btn_cancel)
        selectLine = findViewById(R.id.selece_btn_ok)
        lineRecyclerView = findViewById(R.id.line_recycleview)
        swipeRefresh = findViewById(R.id.swipe_refresh)
        // Locked closed means the user cannot swipe the drawer open. It opens only through
        // selectButton's programmatic openDrawer call.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Created before any listener is wired and before the first load at the end, because the
        // callbacks below all reach the presenter.
        presenter = PickOrderPresenter(this)
        //初始化RrecyclerView 的设置
        orderRecyclerView.layoutManager = LinearLayoutManager(this)
        orderRecyclerView.setHasFixedSize(true)
        orderRecyclerView.setLoadingListener(this)
        orderRecyclerView.setArrowImageView(R.mipmap.iconfont_down_grey)
        //设置适配器
        orderRecyclerView.adapter = sectionAdapter
        // Load-more starts disabled and is switched on or off later through setLoadMoreEnabled.
        orderRecyclerView.setLoadingMoreEnabled(false)
        orderRecyclerView.addItemDecoration(LineItemDecoration())
        swipeRefresh.setRefreshHeader(ClassicsHeader(this))
        // 初始化路线
        lineRecyclerView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        lineRecyclerView.adapter = lineAdapter
        //返回键
        backButton.onClick {
            this@PickOrderActivity.finish()
        }
        //选择路线
        selectButton.onClick {
            drawerLayout.openDrawer(GravityCompat.END)
        }
        //刷新路线
        resetLine.onClick {
            // Reloads the full line list regardless of what is currently shown.
            presenter.loadAllLines()
        }
        //取消
        cancelLine.onClick {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
        //确认
        selectLine.onClick {
            // 以选中的地区刷新订单数据
            PickOrderRefreshLambda(this@PickOrderActivity).onClick(it)
        }

        drawerLayout.addDrawerListener(PickOrderDrawerListener(this))
        // Pulling the drawer's line list is handled by PickOrderRefreshListener, which is given
        // this activity.
        swipeRefresh.setOnRefreshListener(PickOrderRefreshListener(this))
        //加载数据
        presenter.loadGrabOrders(keyword)
    }
}
