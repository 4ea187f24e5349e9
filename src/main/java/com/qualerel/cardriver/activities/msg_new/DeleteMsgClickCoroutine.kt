/*
 * Delete button handler. It calls message_deleteCancelClick() first, then checks the selection for
 * the current list type. An empty selection gets a toast; otherwise the confirm dialog opens.
 */
package com.qualerel.cardriver.activities.msg_new

import com.qualerel.cardriver.tools.utils.ToastUtils2

internal fun NewMsgActivity.DeleteMsgClickCoroutine() {
    message_deleteCancelClick()
    if (isOrderNotice) {
        if (getSelectedOrders().isEmpty()) {
            ToastUtils2.showShort("请先选择要删除的消息")
        } else {
            showDeleteConfirmDialog()
        }
    } else {
        if (getSelectedNotices().isEmpty()) {
            ToastUtils2.showShort("请先选择要删除的消息")
        } else {
            showDeleteConfirmDialog()
        }
    }
}
