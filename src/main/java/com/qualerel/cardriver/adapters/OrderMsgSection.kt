/*
 * Builds one sectioned RecyclerView section of push notifications under a header that shows the
 * section title. Binding parses each notification's custom JSON to label its type, then fills the
 * content and time, and restores the check box from selectedNotices. Each bound row gets a
 * MessageItemClickListener, which reads selectionMode and edits the selected set. The owner
 * toggles selectionMode, calls selectAll or clearSelection, and rows reflect those changes when
 * they are rebound.
 */
package com.qualerel.cardriver.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EmptyUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.ScreenUtils
import com.qualerel.cardriver.R
import com.qualerel.cardriver.beans.XgCustomContentBean
import com.qualerel.cardriver.db.beans.XGNotification
import com.qualerel.cardriver.tools.utils.ClickUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Unlike the notice section, the header carries the title and the row layout is section_empty2.
 */
class OrderMsgSection(
    sectionedRecyclerViewAdapter: SectionedRecyclerViewAdapter,
    title: String,
    list: List<XGNotification>
)
    : Section(SectionParameters.Builder(R.layout.section_empty2)
    .headerResourceId(R.layout.section_order_msg)
    .build()) {

    /**
     * Kept so that selectAll can refresh the whole list.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter
    private val title: String

    internal val notices: List<XGNotification>
    /**
     * Membership decides which check boxes appear ticked; a notification added twice is stored
     * once.
     */
    val selectedNotices = mutableSetOf<XGNotification>()

    /**
     * Read by the row listener and on bind; setting it alone redraws nothing.
     */
    var selectionMode = false

    init {
        this.sectionedAdapter = sectionedRecyclerViewAdapter
        this.title = title
        this.notices = list
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return MessageHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MessageItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as MessageHeaderViewHolder
        // The title given to the constructor is shown unchanged.
        headerHolder.titleText.text = "$title"

    }

    /**
     * No refresh is triggered; ticks stay as they are until rows rebind.
     */
    fun clearSelection() {
        selectedNotices.clear()
    }

    fun selectAll(selected: Boolean) {
        if (selected) {
            selectedNotices.addAll(notices)
        } else {
            // Notifications from other sections are left in the set.
            selectedNotices.removeAll(notices)
        }
        // Every row is rebound so check boxes match the set again.
        sectionedAdapter.notifyDataSetChanged()
    }

    override fun getContentItemsTotal(): Int {
        return notices.size
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Gson returns null for null or empty JSON, which is why the type label below checks for
        // null.
        val dataBean = notices[position]
        // Parse the push payload's custom JSON content
        val customContextBean = Gson()
            .fromJson<XgCustomContentBean>(dataBean.custom_content, XgCustomContentBean::class.java)
        val itemHolder = holder as MessageItemViewHolder

        // Taps reach the row's listener rather than toggling the check box directly.
        itemHolder.checkBox.isClickable = false

        // Forces each card to the full screen width.
        itemHolder.cardView.layoutParams.width = ScreenUtils.getScreenWidth()

        // A new listener is made per bind so it points at the notification now in this reused
        // holder.
        itemHolder.contentLayout.setOnClickListener(MessageItemClickListener(this, itemHolder, dataBean))
        if (selectionMode) {
            itemHolder.checkBox.visibility = View.VISIBLE
        } else {
            itemHolder.checkBox.visibility = View.GONE
        }

        // The tick is restored from the set because holders are recycled.
        itemHolder.checkBox.isChecked = selectedNotices.contains(dataBean)
        // The type label comes from msgtype in the parsed custom content. It is left unchanged
        // when the custom content is missing or getMessageTitle returns empty.
        if (customContextBean != null && EmptyUtils.isNotEmpty(ClickUtils.getMessageTitle(customContextBean.msgtype))) {
            itemHolder.typeText.text = ClickUtils.getMessageTitle(customContextBean.msgtype)
        }
        // Empty content keeps whatever text the reused holder had.
        if (EmptyUtils.isNotEmpty(dataBean.content)) {
            itemHolder.contentText.text = dataBean.content
        }
        // The time is formatted twice, once to test for emptiness and once to display.
        if (EmptyUtils.isNotEmpty(ClickUtils.formatHourMinute(dataBean.update_time))) {
            itemHolder.timeText.text = ClickUtils.formatHourMinute(dataBean.update_time)
        }
    }

    /**
     * Holds the header title view.
     */
    class MessageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView

        init {
            titleText = itemView.findViewById(R.id.tv_title_section)
        }
    }

    /**
     * Holds the row's card, its labels, the tappable layout and the check box.
     */
    class MessageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView
        val typeText: TextView
        val contentText: TextView
        val timeText: TextView
        val contentLayout: LinearLayout
        val checkBox: RadioButton

        init {
            cardView = itemView.findViewById(R.id.cv_item_msg)
            typeText = itemView.findViewById(R.id.tv_type_item_msg)
            contentText = itemView.findViewById(R.id.tv_msg_message)
            timeText = itemView.findViewById(R.id.tv_time_msg)
            contentLayout = itemView.findViewById(R.id.content_ll)
            checkBox = itemView.findViewById(R.id.check)
        }
    }
}
