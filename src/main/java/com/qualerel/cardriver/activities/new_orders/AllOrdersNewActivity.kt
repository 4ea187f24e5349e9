/*
 * Shows the driver's orders for the today, week or month tab as sections, one per creation month.
 * A tab click goes to applyTab, which restyles the tabs, records currentTab and calls
 * startUpdateDownload to pick the matching presenter reload. The presenter answers through the
 * AllOrdersViewInterface methods. Both showOrders and appendOrders pass their list to
 * updateOrderList, which builds sections off the main thread and then replaces every adapter
 * section on the UI thread. Pull-to-refresh reloads the current tab, and load-more calls
 * presenter.loadOrders.
 */
package com.qualerel.cardriver.activities.new_orders

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.cardriver.widget.XRecyclerVIew
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_all_orders_new.*
import com.qualerel.cardriver.tools.utils.TimeUtil
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColor
import org.jetbrains.anko.uiThread
import java.util.Calendar

class AllOrdersNewActivity: BaseActivity(), XRecyclerVIew.LoadingListener, AllOrdersViewInterface {

    /**
     * Built during instance initialisation, before onCreate, so the presenter gets the activity
     * before its views exist.
     */
    internal val presenter: AllOrdersPresenter = AllOrdersPresenter(this, this)
    
    /**
     * One adapter for the whole life of the screen; updateOrderList swaps its sections rather than
     * creating a new adapter.
     */
    internal val sectionAdapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
    /**
     * applyTab and startUpdateDownload compare against these three values only; any other value
     * does nothing.
     */
    val TAB_TODAY: Int = 1
    val TAB_WEEK: Int = 2
    val TAB_MONTH: Int = 3
    private var currentTab: Int = TAB_TODAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_all_orders_new)
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor("#131333"))
        tv_center_title.text = "全部订单"
        iv_back_center_title.setOnClickListener {
            finish()
        }
        iv_back_center_title.setImageResource(R.drawable.ic_back_white_new)
        // Besides styling, this starts the first load through startUpdateDownload, so the request
        // goes out before the recycler view has its adapter and listener.
        applyTab(TAB_TODAY)
        bindTabClicks()
        rv_all_orders_new.addItemDecoration(ItemSpacingDecoration())
        rv_all_orders_new.layoutManager = LinearLayoutManager(this)
        rv_all_orders_new.setAdapter(sectionAdapter)

        rv_all_orders_new.setArrowImageView(R.drawable.default_arrow_down)
        rv_all_orders_new.setLoadingListener(this)

    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindTabClicks() {
        ll_all_orders_tab_select_today.onClick {
            val t: Int = TAB_TODAY
            applyTab(t)
        }
        ll_all_orders_tab_select_week.onClick {
            val t: Int = TAB_WEEK
            applyTab(t)
        }
        ll_all_orders_tab_select_month.onClick {
            val t: Int = TAB_MONTH
            applyTab(t)
        }
    }

    /**
     * The refresh indicator is cleared at once rather than when data arrives, and then the current
     * tab is reloaded.
     */
    override fun onRefresh() {
        rv_all_orders_new.refreshComplete()
        startUpdateDownload()
    }

    override fun onLoadMore() {
        rv_all_orders_new.loadMoreComplete()
        presenter.loadOrders()
    }

    /**
     * When status is true the empty placeholder is shown; in both cases the list stays visible,
     * both indicators stop and the message is toasted.
     */
    override fun showEmptyState(msg: String?, status: Boolean) {
        ToastUtils2.showShort(msg)

        if (status) {
            rl_no_orders_center.visibility = View.VISIBLE
        } else {
            rl_no_orders_center.visibility = View.GONE
        }
        rv_all_orders_new.visibility = View.VISIBLE

        rv_all_orders_new.loadMoreComplete()
        rv_all_orders_new.refreshComplete()

        showLoading(false)
    }

    /**
     * The "no more data" toast appears only when load-more is switched off and pageNo is 1; for
     * any other page it is switched off without a message.
     */
    override fun updateLoadMoreState(status: Boolean, pageNo: Int) {
        rv_all_orders_new.setLoadingMoreEnabled(status)
        if (!status && pageNo == 1) {
            ToastUtils2.showShort("没有更多数据了~~")
        }
    }

    override fun showOrders(mobileOrderList: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?>) {
        if (mobileOrderList.isEmpty()) {
            rl_no_orders_center.visibility = View.VISIBLE
        } else {
            rl_no_orders_center.visibility = View.GONE
        }
        rv_all_orders_new.visibility = View.VISIBLE

        rv_all_orders_new.loadMoreComplete()
        rv_all_orders_new.refreshComplete()

        showLoading(false)
        updateOrderList(mobileOrderList)
    }

    /**
     * Unlike showOrders, this leaves the placeholder and indicators alone. Because updateOrderList
     * drops all current sections, only the orders in this list stay on screen.
     */
    override fun appendOrders(mobileOrderList: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?>) {
        showLoading(false)
        updateOrderList(mobileOrderList)
    }

    override fun showLoadMoreError(msg: String?) {
        ToastUtils2.showShort("加载更多失败$msg")
        showLoading(false)
    }

    /**
     * groupBy keeps keys in first-seen order, so sections follow the order of the incoming list.
     * Orders from the current year and month get a month-only key, and all others get a key with
     * the year as well.
     */
    private fun updateOrderList(mobileOrderList: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?>) {
        doAsync {
            val sections = mutableListOf<AllOrdersInYearMonthSection>()

            // One group per creation month
            val orderGroups = mobileOrderList.groupBy {
                (if (isThisYearMonth(it!!.carCreateTime!!.toLong())) {
                    TimeUtil.getDate(it.carCreateTime!!, "M月")
                } else {
                    TimeUtil.getDate(it.carCreateTime!!, "yyyy年M月")
                }).toString()
            }.values.filter { it.isNotEmpty() }.toList()
            for (group in orderGroups) {
                // The header takes the count from the first order's carsCount, not from the group
                // size. A carsCount of 5 gives "5单  \ " followed by the month label.
                val groupCategory = if (isThisYearMonth(java.lang.Long.valueOf(group[0]!!.carCreateTime!!))) {
                    group[0]!!.carsCount.toString() + "单  " + "\\" + " " + TimeUtil.getDate(group[0]!!.carCreateTime!!, "M月")
                } else {
                    group[0]!!.carsCount.toString() + "单  " + "\\" + " " + TimeUtil.getDate(group[0]!!.carCreateTime!!, "yyyy年M月")
                }

                val orderInYearMonth = AllOrdersInYearMonthSection(groupCategory, group)
                sections.add(orderInYearMonth)
            }
            // Adapter changes are made on the main thread, as RecyclerView requires; only the
            // grouping runs in the background.
            uiThread {
                val orderGroupsSize = sectionAdapter.getSectionCount()
                if (orderGroupsSize > 0) {
                    // Old sections are cleared before the new ones are added, so repeated loads do
                    // not stack duplicate groups.
                    sectionAdapter.removeAllSections()
                }
                for (section in sections) {
                    sectionAdapter.addSection(section)
                }
                sectionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 时间戳(毫秒)是否在本年本月
     */
    private fun isThisYearMonth(time: Long): Boolean {
        // Both calendars use the default time zone and locale. The same month in a different year
        // returns false because the year is compared too.
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = time
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.MONTH) == then.get(Calendar.MONTH)
    }

    /**
     * Maps currentTab to a presenter reload: today goes to reloadOrderTypeTwo, week to
     * reloadOrderTypeSeven and month to reloadOrderTypeFour.
     */
    fun startUpdateDownload() {
        if (currentTab == TAB_TODAY) {
            presenter.reloadOrderTypeTwo()
        } else if (currentTab == TAB_WEEK) {
            presenter.reloadOrderTypeSeven()
        } else if (currentTab == TAB_MONTH) {
            presenter.reloadOrderTypeFour()
        }
    }

    /**
     * Each branch sets currentTab before calling startUpdateDownload, which reads it to choose the
     * request.
     */
    internal fun applyTab(tab: Int) {
        if (tab == TAB_TODAY) {
            currentTab = TAB_TODAY
            all_orders_tab_select_today.textColor = ContextCompat.getColor(this, R.color.f_brief_black)
            all_orders_tab_select_week.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_month.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_today_line.visibility = View.VISIBLE
            all_orders_tab_select_week_line.visibility = View.INVISIBLE
            all_orders_tab_select_month_line.visibility = View.INVISIBLE
            all_orders_money_top_tips.text = "今日收入"
            startUpdateDownload()
        } else if (tab == TAB_WEEK) {
            currentTab = TAB_WEEK
            all_orders_tab_select_today.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_week.textColor = ContextCompat.getColor(this, R.color.f_brief_black)
            all_orders_tab_select_month.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_today_line.visibility = View.INVISIBLE
            all_orders_tab_select_week_line.visibility = View.VISIBLE
            all_orders_tab_select_month_line.visibility = View.INVISIBLE
            all_orders_money_top_tips.text = "本周收入"

            startUpdateDownload()
        } else if (tab == TAB_MONTH) {
            currentTab = TAB_MONTH
            all_orders_tab_select_today.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_week.textColor = ContextCompat.getColor(this, R.color.f_tips)
            all_orders_tab_select_month.textColor = ContextCompat.getColor(this, R.color.f_brief_black)
            all_orders_tab_select_today_line.visibility = View.INVISIBLE
            all_orders_tab_select_week_line.visibility = View.INVISIBLE
            all_orders_tab_select_month_line.visibility = View.VISIBLE
            all_orders_money_top_tips.text = "本月收入"

            startUpdateDownload()
        }
    }
}
