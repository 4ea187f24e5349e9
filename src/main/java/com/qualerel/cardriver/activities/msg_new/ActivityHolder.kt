/*
 * Switches the message list between browsing and edit mode, with the right title text acting as
 * the current state. "编辑" enters edit mode: it hides the tab row, shows the bottom bar, turns off
 * pull refresh, sets isEditMode, puts every section into selection mode and redraws. Any other
 * text leaves edit mode through doExitEditMode.
 */
package com.qualerel.cardriver.activities.msg_new

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerel.cardriver.R
import com.qualerel.cardriver.adapters.NoticeMsgSection
import com.qualerel.cardriver.adapters.OrderMsgSection
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.cardriver.widget.XRecyclerVIew

internal fun NewMsgActivity.ActivityHolder() {
    // 根据标题栏的文字判断是否处于编辑模式
    if (findViewById<TextView>(R.id.title_bar_tv_right_title).text == "编辑") {
        // When a() is empty it shows a toast and returns, so the screen stays in browse mode.
        if (mSectionAdapter.a().isEmpty()) {
            ToastUtils2.showShort("暂时没有消息哦~~")
            return
        }
        findViewById<ConstraintLayout>(R.id.title_tab).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.bottom_bar).visibility = View.VISIBLE
        findViewById<XRecyclerVIew>(R.id.rv_all_orders).setPullRefreshEnabled(false)
        // 标题栏右侧改为“取消”
        initTitleBar("取消", EditModeClickHandler(this))
        // 进入编辑模式
        isEditMode = true
        // Each cast depends on isOrderNotice matching the section type; a section of the other
        // type throws ClassCastException.
        mSectionAdapter.a().values.forEach {
            if (isOrderNotice) {
                (it as OrderMsgSection).setSelectionMode(isEditMode)
            } else {
                (it as NoticeMsgSection).setSelectionMode(isEditMode)
            }
        }

        // A full rebind is needed so rows that are already bound pick up the new selection mode.
        mSectionAdapter.notifyDataSetChanged()
    } else {
        doExitEditMode()
    }

}
