/*
 * Builds one sectioned RecyclerView section that lists notice beans under an empty header. Each
 * bound row gets a NoticeItemClickListener, which reads selectionMode and updates selectedNotices.
 * Binding shows or hides the check boxes and restores their state from that set. The owner changes
 * selectionMode or calls selectAll, and rows reflect the change on their next bind. In normal
 * mode, row taps go to the NoticeSectionListener.
 */
package com.qualerel.cardriver.adapters

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.qualerel.cardriver.R
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.SimpleDateFormat

/**
 * Rows use section_notice_msg and the header uses section_empty, so this section shows no visible
 * title.
 */
class NoticeMsgSection(
    sectionedRecyclerViewAdapter: SectionedRecyclerViewAdapter,
    list: List<GetNoticeResBean.Data.DataBean>,
    onItemClickInterface: NoticeSectionListener
)
    : Section(SectionParameters.Builder(R.layout.section_notice_msg)
        .headerResourceId(R.layout.section_empty)
        .build()) {

    private val sectionedAdapter: SectionedRecyclerViewAdapter

    internal val notices: List<GetNoticeResBean.Data.DataBean>
    /**
     * This is a set, so selecting a bean twice keeps one entry. It outlives view recycling, so row
     * check states are rebuilt from it.
     */
    val selectedNotices = mutableSetOf<GetNoticeResBean.Data.DataBean>()
    internal val clickListener: NoticeSectionListener

    /**
     * Changing this does not refresh the list by itself; rows pick it up when they are rebound.
     */
    var selectionMode = false

    init {
        this.sectionedAdapter = sectionedRecyclerViewAdapter
        notices = list
        this.clickListener = onItemClickInterface
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return BlankViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return NoticeItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {}

    /**
     * Only the set is cleared. Check boxes keep their old state until their rows are rebound.
     */
    fun clearSelection() {
        selectedNotices.clear()
    }

    fun selectAll(selected: Boolean) {
        if (selected) {
            selectedNotices.addAll(notices)
        } else {
            // Only this section's notices are removed from the set.
            selectedNotices.removeAll(notices)
        }
        // Rebinding every row lets onBindItemViewHolder re-read the check states.
        sectionedAdapter.notifyDataSetChanged()
    }

    override fun getContentItemsTotal(): Int {
        return notices.size
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBean = notices[position]
        val itemHolder = holder as NoticeItemViewHolder

        // The check box does not take taps, so its state changes only through the row listener.
        itemHolder.checkBox.isClickable = false

        itemHolder.cardView.layoutParams.width = ScreenUtils.getScreenWidth()

        // A new listener is created on each bind so it refers to the bean now shown in this
        // recycled holder.
        itemHolder.contentLayout.setOnClickListener(NoticeItemClickListener(this, itemHolder, dataBean))
        if (selectionMode) {
            itemHolder.checkBox.visibility = View.VISIBLE
        } else {
            itemHolder.checkBox.visibility = View.GONE
        }

        // Holders are reused, so the checked state must be set on every bind.
        itemHolder.checkBox.isChecked = selectedNotices.contains(dataBean)
        // With empty content the previous text of the holder is left in place.
        if(!TextUtils.isEmpty(dataBean.content)){
            // FROM_HTML_MODE_COMPACT needs API 24; older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                itemHolder.contentText.text = Html.fromHtml(dataBean.content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                itemHolder.contentText.text = Html.fromHtml(dataBean.content)

            }
        }
        // createTime must match yyyy-MM-dd HH:mm:ss, or parse throws. Only month/day and
        // hour:minute are shown.
        itemHolder.timeText.text = SimpleDateFormat("MM/dd HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .parse(dataBean.createTime))
        itemHolder.titleText.text = dataBean.title
    }

    private class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class NoticeItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView
        val contentText: TextView
        val titleText: TextView
        val timeText: TextView
        val contentLayout: LinearLayout
        val checkBox: RadioButton

        init {
            cardView = itemView.findViewById(R.id.cv_item_msg)
            contentText = itemView.findViewById(R.id.notice_content)
            titleText = itemView.findViewById(R.id.notice_title)
            timeText = itemView.findViewById(R.id.notice_time)
            contentLayout = itemView.findViewById(R.id.content_ll)
            checkBox = itemView.findViewById(R.id.check)
        }
    }

    /**
     * Implemented by the section's owner to handle a notice tap outside selection mode.
     */
    interface NoticeSectionListener {
        fun onItemClick(bean: GetNoticeResBean.Data.DataBean)
    }
}
