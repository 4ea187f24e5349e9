/*
 * Handles a tap on an order-message row. In selection mode it flips the row's check box and adds
 * or removes the notification in the section's selected set. It announces full or partial
 * selection on RxBus. Outside selection mode the notification itself is posted on RxBus.
 */
package com.qualerel.cardriver.adapters

import android.view.View
import com.qualerel.cardriver.db.beans.XGNotification
import com.qualerel.cardriver.push.RxBus

internal class MessageItemClickListener
(private val section: OrderMsgSection,
 private val holder: OrderMsgSection.MessageItemViewHolder,
 private val notification: XGNotification
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (section.selectionMode) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked)
            if (holder.checkBox.isChecked) {
                section.selectedNotices.add(notification)
                // Only sizes are compared, so 3 selected out of 3 notices posts "allselectItem".
                if (section.selectedNotices.size == section.notices.size) {
                    RxBus.getInstance().post("allselectItem")
                }
            } else {
               section.selectedNotices.remove(notification)
                // Every deselection posts this event, even when the set was not full.
                RxBus.getInstance().post("unselectItem")

            }
        } else {
            RxBus.getInstance().post(notification)
        }
    }
}
