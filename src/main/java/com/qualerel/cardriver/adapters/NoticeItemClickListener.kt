/*
 * Handles a tap on a notice row. In selection mode it flips the check box, updates the section's
 * selected set and posts "allselectItem" or "unselectItem" on RxBus. Outside selection mode it
 * hands the bean to the section's click listener.
 */
package com.qualerel.cardriver.adapters

import android.view.View
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.push.RxBus

internal class NoticeItemClickListener(
    private val adapter: NoticeMsgSection,
    private val holder: NoticeMsgSection.NoticeItemViewHolder,
    private val bean: GetNoticeResBean.Data.DataBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.selectionMode) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked)
            if (holder.checkBox.isChecked) {
                adapter.selectedNotices.add(bean)
                if (adapter.selectedNotices.size == adapter.notices.size) {
                    RxBus.getInstance().post("allselectItem")
                }
            } else {
                adapter.selectedNotices.remove(bean)
                RxBus.getInstance().post("unselectItem")

            }
        } else {
            // The listener is the one given to the section's constructor.
            adapter.clickListener.onItemClick(bean)
        }
    }
}
