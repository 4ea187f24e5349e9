/*
 * A select-all toggle whose button label is its state. When the label is "全选", every section is
 * marked selected and the label becomes "全不选". Any other label clears all selections and resets
 * the label to "全选". Each section is cast to the order or notice type according to isOrderNotice.
 */
package com.qualerel.cardriver.activities.msg_new

import android.widget.TextView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.adapters.NoticeMsgSection
import com.qualerel.cardriver.adapters.OrderMsgSection

/**
 * 点击“全选/全不选”
 */
internal fun NewMsgActivity.SelectAllToggleCoroutine() {
    // 根据按钮文字判断当前操作“全选”/“全不选”
    if ("全选" == findViewById<TextView>(R.id.select_all).text) {
        // The label flips before the sections update; SelectionEventListener writes the same two
        // labels from item events.
        findViewById<TextView>(R.id.select_all).text = "全不选"
        mSectionAdapter.a().values.forEach {
            if (isOrderNotice) {
                (it as OrderMsgSection).selectAll(true)
            } else {
                (it as NoticeMsgSection).selectAll(true)
            }
        }
    } else {
        findViewById<TextView>(R.id.select_all).text = "全选"
        mSectionAdapter.a().values.forEach {
            if (isOrderNotice) {
                (it as OrderMsgSection).selectAll(false)
            } else {
                (it as NoticeMsgSection).selectAll(false)
            }
        }
    }
}
