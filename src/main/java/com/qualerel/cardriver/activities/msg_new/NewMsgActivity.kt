/*
 * Shows messages in two tabs, orders and notices, in one sectioned list, and lets the user select
 * and delete them. The activity acts as NewMsgView: tab switches, pull refresh and load more call
 * MsgPresenter, and the result callbacks (showGroupedOrders, showNoticeList, refreshNoticeList,
 * the error and delete callbacks) each replace the list's sections. The isEditing flag and the
 * isOrderTab flag decide which section type the loops cast to. String events on the RxBus drive
 * select-all and unselect-all.
 */
package com.qualerel.cardriver.activities.msg_new

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import com.qualerel.cardriver.adapters.NoticeMsgSection
import com.qualerel.cardriver.adapters.OrderMsgSection
import com.qualerel.cardriver.db.beans.XGNotification
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean.Data.DataBean
import com.qualerel.cardriver.push.RxBus
import com.qualerel.cardriver.push.RxEvent
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.cardriver.widget.XRecyclerVIew
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_msg.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class NewMsgActivity : BaseActivity(), XRecyclerVIew.LoadingListener, NewMsgView,
    NoticeMsgSection.NoticeSectionListener {
    /**
     * Holds the list's sections. Every result callback first empties it with removeAllSections and
     * then adds one kind only, so it holds either order sections or a single notice section.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    private val presenter = MsgPresenter(this)
    /**
     * Set in initEvents during onCreate and released in onDestroy.
     */
    private lateinit var unselectDispose: Disposable
    /**
     * Selection gathered for deletion. Because it is a set, an item added by both collectSelected
     * and deleteSelected is held once, going by its equals.
     */
    val selectedOrders = mutableSetOf<XGNotification>()
    val selectedNotices = mutableSetOf<DataBean>()
    //通知栏的数据， 遍历所选通知的时候 需要用到
    private val noticeData = mutableSetOf<DataBean>()

    /**
     * True while the bottom bar is shown and the sections are in selection mode. The right title
     * button toggles it.
     */
    private var isEditing = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_msg)

        // Until the first exit from edit mode, the back icon runs enterEditMode. After that,
        // setTitleBar rebinds it to goBack.
        setTitleBar("编辑") {
            enterEditMode()
        }
        // isOrderTab starts true, so the first load is the order tab.
        updateTabs()
        initRecyclerView()
        initEvents()
    }

    private fun initEvents() {
        // Each tab title sets isOrderTab and reloads that tab through updateTabs, even when it is
        // already the current tab.
        order_msg_title.onClick {
            isOrderTab = true
            updateTabs()
        }

        notice_msg_title.onClick {
            isOrderTab = false
            updateTabs()
        }
        // The right title toggles edit mode: while editing it leaves edit mode through
        // enterEditMode, otherwise it enters it.
        title_bar_tv_right_title.onClick {
            if (isEditing) {
                enterEditMode()
            } else {
                isEditing = true
                title_tab.visibility = View.GONE
                bottom_bar.visibility = View.VISIBLE
                // Pull refresh is off while editing, because a refresh replaces all sections and
                // with them each section's selection.
                rv_all_orders.setPullRefreshEnabled(false)
                // While editing, the back icon cancels edit mode instead of leaving the screen.
                setTitleBar("取消") {
                    enterEditMode()
                }
                // Sections left over from the other tab (while a load is pending or after it
                // failed) do not match isOrderTab and are skipped. The tab bar is hidden so tabs
                // cannot be switched while editing.
                for ((_, s) in sectionAdapter.getSectionsMap()) {
                    if (isOrderTab) {
                        (s as? OrderMsgSection)?.selectionMode = isEditing
                    } else {
                        (s as? NoticeMsgSection)?.selectionMode = isEditing
                    }
                }
                sectionAdapter.notifyDataSetChanged()
            }
        }
        select_all.onClick {
            collectSelected()
        }
        delete_all.onClick {
            showDeleteDialog()
        }

        // Selection events arrive as strings on the RxBus and are handled on the main thread,
        // since the handler changes views.
        unselectDispose = RxBus.getInstance().toObservable(String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    // Clears both selection sets and every section's own selection, and resets the
                    // button to its select-all label.
                    RxEvent.EVENT_XG_UNSELECT_ALL -> {
                        selectedOrders.clear()
                        selectedNotices.clear()
                        select_all.text = "全选"

                        for ((_, s) in sectionAdapter.getSectionsMap()) {
                            if (isOrderTab) {
                                (s as OrderMsgSection).clearSelection()
                            } else {
                                (s as NoticeMsgSection).clearSelection()
                            }
                        }
                        sectionAdapter.notifyDataSetChanged()
                    }
                    RxEvent.EVENT_XG_SELECT_ALL -> {
                        collectSelected()
                    }
                    // Only the label changes here, to the deselect-all text; the sets are not
                    // touched.
                    RxEvent.EVENT_XG_SELECTED_SET_DIRTY -> {
                        select_all.text = "取消全选"
                    }
                }

            }
    }

    private fun initRecyclerView() {
        // Load more starts off. Only setLoadMoreEnabled turns it on, and switching to the order
        // tab turns it off again.
        rv_all_orders.setLoadingMoreEnabled(false)
        rv_all_orders.layoutManager = LinearLayoutManager(this@NewMsgActivity)
        rv_all_orders.adapter = sectionAdapter
        rv_all_orders.setArrowImageView(R.drawable.iconfont_downgrey)
        // The activity receives the list's onRefresh and onLoadMore calls.
        rv_all_orders.setLoadingListener(this)
    }

    /**
     * Tells which tab's data the sections hold. Every loop over the sections casts by this flag.
     */
    private var isOrderTab = true
    /**
     * Highlights the chosen tab title and shows its underline, then starts that tab's load with
     * the loading indicator on. The result and error callbacks turn the indicator off.
     */
    private fun updateTabs() {
        if (isOrderTab) {
            order_msg_title.setTextColor(Color.parseColor("#0FC0C7"))
            order_msg_title_line.visibility = View.VISIBLE

            notice_msg_title.setTextColor(Color.parseColor("#000000"))
            notice_msg_title_line.visibility = View.INVISIBLE

            showLoading(true)
            // The order tab reads through loadLocalNotices, and paged load more stays off for it.
            presenter.loadLocalNotices()
            rv_all_orders.setLoadingMoreEnabled(false)
        } else {
            order_msg_title.setTextColor(Color.parseColor("#000000"))
            order_msg_title_line.visibility = View.INVISIBLE

            notice_msg_title.setTextColor(Color.parseColor("#0FC0C7"))
            notice_msg_title_line.visibility = View.VISIBLE

            showLoading(true)
            presenter.refreshNotices()
        }
    }

    /**
     * 退出编辑模式
     */
    private fun enterEditMode() {
        // Restores normal mode: the tabs come back, the bottom bar is hidden, the label is reset,
        // pull refresh is on and any load-more footer is completed.
        title_tab.visibility = View.VISIBLE
        bottom_bar.visibility = View.GONE
        select_all.text = "全选"
        rv_all_orders.setPullRefreshEnabled(true)
        rv_all_orders.loadMoreComplete()
        // From now on the back icon leaves the screen.
        setTitleBar("编辑") {
            goBack()
        }
        isEditing = false
        // Turns selection mode off and drops each section's own selection. The activity's two sets
        // are left as they are.
        for ((_, s) in sectionAdapter.getSectionsMap()) {
            if (isOrderTab) {
                (s as OrderMsgSection).selectionMode = isEditing
                s.clearSelection()
            } else {
                (s as NoticeMsgSection).selectionMode = isEditing
                s.clearSelection()
            }
        }
        sectionAdapter.notifyDataSetChanged()
    }

    private fun goBack() {
        onBackPressed()
    }


    /**
     * Rebuilds the selection from scratch for the current tab only. Each section selects all its
     * items and they are added, so the set holds every item the sections report.
     */
    private fun collectSelected() {
        selectedOrders.clear()
        selectedNotices.clear()

        // For example, two order sections with 3 and 2 items give 5 entries in selectedOrders, or
        // fewer if some items are equal.
        for ((_, s) in sectionAdapter.getSectionsMap()) {
            if (isOrderTab) {
                (s as OrderMsgSection).selectAll(true)
                selectedOrders.addAll(s.selectedNotices)
            } else {
                (s as NoticeMsgSection).selectAll(true)
                selectedNotices.addAll(s.selectedNotices)
            }
        }
    }

    private fun showDeleteDialog() {
        // The dialog cannot be closed by back or by an outside touch, so only its two buttons
        // close it. OK then runs deleteSelected.
        val customView = layoutInflater.inflate(R.layout.dialog_confirm_delete, null)
        val cancel = customView.findViewById<TextView>(R.id.tv_cancel)
        val ok = customView.findViewById<TextView>(R.id.tv_ok)
        val builder = MaterialDialog.Builder(this)
        builder.customView(customView, false)
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        val dialog = builder.build()
        dialog.show()
        cancel.onClick { dialog.dismiss() }
        ok.onClick {
            dialog.dismiss()
            deleteSelected()
        }
    }

    override fun onRefresh() {
        rv_all_orders.refreshComplete()
        showLoading(true)
        if (isOrderTab) {
            //此时全量拉取订单列表
            presenter.loadLocalNotices()
        } else {
            presenter.refreshNotices()
        }
    }

    private fun deleteSelected() {
        // Adds each section's own selection to whatever collectSelected has already put in the
        // sets.
        showLoading(true)
        // Rows ticked one by one are held by their sections.
        for ((_, s) in sectionAdapter.getSectionsMap()) {
            if (isOrderTab) {
                selectedOrders.addAll((s as OrderMsgSection).selectedNotices)
            } else {
                selectedNotices.addAll((s as NoticeMsgSection).selectedNotices)
            }
        }
        // Orders are deleted one id at a time, then reloaded, and the sets are cleared at once.
        // Notices go out as one id list, and their sets are cleared only in onDeleteResult on
        // success.
        if (isOrderTab) {
            for (n in selectedOrders) {
                presenter.deleteNotice(n.id)
            }
            presenter.loadLocalNotices()
            sectionAdapter.notifyDataSetChanged()
            selectedOrders.clear()
            selectedNotices.clear()
        } else {
            // For example, selected notices with ids 4 and 9 give the list [4, 9], in the set's
            // order.
            val ids = selectedNotices.map { it.id }
            presenter.deleteNotices(ids)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription made in initEvents.
        RxBus.getInstance().unsubscribe(unselectDispose)
    }

    /**
     * Replaces the list with a single notice section, or shows only the empty tip when dataList is
     * empty. noticeData keeps a copy for onDeleteResult to rebuild from.
     */
    override fun showNoticeList(dataList: List<GetNoticeResBean.Data.DataBean>) {
        noticeData.clear()
        noticeData.addAll(dataList)

        showLoading(false)
        // Completes the load-more footer, whereas refreshNoticeList completes the pull-refresh
        // indicator instead.
        rv_all_orders.loadMoreComplete()
        sectionAdapter.removeAllSections()
        if (dataList.isNotEmpty()) {
            empty_tips.visibility = View.GONE
            sectionAdapter.addSection(NoticeMsgSection(sectionAdapter, dataList, this))
        } else {
            empty_tips.visibility = View.VISIBLE
        }
        sectionAdapter.notifyDataSetChanged()
    }

    override fun refreshNoticeList(dataList: List<GetNoticeResBean.Data.DataBean>) {
        noticeData.clear()
        noticeData.addAll(dataList)

        showLoading(false)
        rv_all_orders.refreshComplete()
        sectionAdapter.removeAllSections()
        // Unlike showNoticeList, a section is added even when dataList is empty.
        empty_tips.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        sectionAdapter.addSection(NoticeMsgSection(sectionAdapter, dataList, this))
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(bean: DataBean) {
        //显示通知详情
        showNoticeDialog(bean)
    }

    private fun showNoticeDialog(bean: DataBean) {
        val customView = LayoutInflater.from(this).inflate(R.layout.dialog_notice_detail, null)
        val textView = customView.findViewById<TextView>(R.id.notice_title_tv)
        val webView = customView.findViewById<WebView>(R.id.notice_content_wv)

        // Html.fromHtml with a flags argument exists from API 24; older releases use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(bean.title, Html.FROM_HTML_MODE_COMPACT)
        } else {
            textView.text = Html.fromHtml(bean.title)
        }

        webView.settings.javaScriptEnabled = true
        // Consuming long clicks stops the WebView's long-press actions, such as text selection.
        webView.setOnLongClickListener { true }
        // The content is loaded as HTML text in UTF-8 with no base URL.
        webView.loadDataWithBaseURL(null, bean.content, "text/html", "UTF-8", null)
        LogUtils.d("content:" + bean.content)

        val confirm = customView.findViewById<Button>(R.id.btn_close_dialog)
        confirm.text = "我知道了"
        val builder = MaterialDialog.Builder(this)
        // Unlike the delete dialog, this content is wrapped in a scroll view, so long notices can
        // scroll.
        builder.customView(customView, true)
        val dialog = builder.build()
        dialog.show()
        confirm.onClick {
            dialog.dismiss()
        }
    }

    override fun onLoadMore() {
        // The footer is completed first; new rows arrive later through the presenter's callbacks.
        rv_all_orders.loadMoreComplete()
        presenter.loadMoreNotices()
    }

    override fun showGroupedOrders(titleList: List<String>, dataList: List<XGNotification>) {
        showLoading(false)
        rv_all_orders.loadMoreComplete()
        sectionAdapter.removeAllSections()
        // One section per title, holding the orders that presenter.filterByDate returns for
        // that title. An empty title list shows the empty tip.
        if (titleList.isNotEmpty()) {
            empty_tips.visibility = View.GONE
            for (title in titleList) {
                val list = presenter.filterByDate(title, dataList)
                sectionAdapter.addSection(OrderMsgSection(sectionAdapter, title, list))
            }
        } else {
            empty_tips.visibility = View.VISIBLE
        }
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onDeleteResult(success: Boolean, message: String?) {
        // A toast is shown for either outcome whenever a message is given.
        message?.let { ToastUtils2.showShort(it) }
        showLoading(false)
        // On failure the selection is kept.
        if (success) {
            // Removes the deleted notices from the kept copy and rebuilds the notice section from
            // what remains. For example, deleting 2 of 5 notices leaves a section of 3, while 0
            // left shows the empty tip.
            noticeData.removeAll(selectedNotices)
            if (noticeData.isEmpty()) {
                sectionAdapter.removeAllSections()
                empty_tips.visibility = View.VISIBLE
            } else {
                sectionAdapter.removeAllSections()
                sectionAdapter.addSection(NoticeMsgSection(sectionAdapter, noticeData.toMutableList(), this))
            }
            sectionAdapter.notifyDataSetChanged()
            selectedOrders.clear()
            selectedNotices.clear()
            showLoading(false)
        }
    }

    /**
     * A failed load clears the list and shows the empty tip.
     */
    override fun onLoadError(message: String?) {
        showLoading(false)
        message?.let { ToastUtils2.showShort(it) }
        rv_all_orders.loadMoreComplete()
        sectionAdapter.removeAllSections()
        empty_tips.visibility = View.VISIBLE
        sectionAdapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        showLoading(false)
        rv_all_orders.loadMoreComplete()
        sectionAdapter.removeAllSections()
        empty_tips.visibility = View.VISIBLE
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * A failed refresh only stops the indicator and keeps the current sections.
     */
    override fun onRefreshError(message: String?) {
        showLoading(false)
        message?.let { ToastUtils2.showShort(it) }
        rv_all_orders.refreshComplete()
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        rv_all_orders.setLoadingMoreEnabled(enabled)
    }

    /**
     * Sets the fixed screen title and the right label. The action is bound to the back icon, not
     * to the right label, whose click is set once in initEvents.
     */
    private fun setTitleBar(title: String?, action: () -> Unit) {
        tv_center_title.text = "我的消息"
        title_bar_tv_right_title.text = title
        title_bar_tv_right_title.setTextColor(Color.parseColor("#0000ff"))
        iv_back_center_title.onClick { action() }
    }

}
