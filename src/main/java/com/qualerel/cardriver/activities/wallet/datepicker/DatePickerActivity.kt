/*
 * Lets the user pick a from/to date range. Tapping the from or to field sets currentMode, which
 * decides the end that the next picked date fills. A DatePicker limited to 2017-06-01 through
 * today supplies the date. The select button writes it as yyyy-MM-dd into the current field, but
 * only if DateRangeValidator accepts it. The helper classes read this activity's views and
 * currentMode directly, so they work only after setContentView has run.
 */
package com.qualerel.cardriver.activities.wallet.datepicker

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R
import kotlinx.android.synthetic.main.wallet_activity_date_picker.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import java.util.Calendar

class DatePickerActivity : BaseActivity() {

    val fromMode = 1

    val toMode = 2

    /**
     * Starts at fromMode so the first picked date fills the from field, matching the highlight
     * applied first in initView.
     */
    var currentMode = fromMode


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initTitleBar and initView, since both touch the layout's synthetic
        // views.
        setContentView(R.layout.wallet_activity_date_picker)

        initTitleBar()
        initView()
    }


    fun initTitleBar() {
        tv_center_title.text = "选择时间"
        tv_center_title.textColor = ContextCompat.getColor(this, R.color.white)

        title_bar_tv_left_title.text = "取消"
        title_bar_tv_left_title.textColor = ContextCompat.getColor(this, R.color.orange_light)
        title_bar_tv_right_title.text = "完成"
        title_bar_tv_right_title.textColor = ContextCompat.getColor(this, R.color.orange_light)

        title_bar_tv_left_title.setOnClickListener(BackClickListener(this))
        title_bar_tv_right_title.setOnClickListener(ConfirmClickListener(this))
    }


    fun initView() {
        val fromTab = FromTabHighlighter(this)
        val toTab = ToTabHighlighter(this)

        fromTab.highlightFromTab()
        date_picker_from.onClick {
            currentMode = fromMode
            fromTab.highlightFromTab()
        }
        date_picker_to.onClick {
            currentMode = toMode
            toTab.highlightToTab()
        }


        // Date picker settings
        val calendarMin = Calendar.getInstance()
        // Calendar months are zero-based, so 6 - 1 selects June.
        calendarMin.set(2017, 6 - 1, 1) // 2017-06-01
        val calendarMax = Calendar.getInstance() // today

        date_picker_picker.minDate = calendarMin.timeInMillis
        date_picker_picker.maxDate = calendarMax.timeInMillis
        // Blocks focus on the picker's inner child views.
        date_picker_picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS


        val validator = DateRangeValidator(this)

        // Writes the picked date into the field of the current mode if it keeps the range valid
        select_date_button.onClick {
            val mYear = date_picker_picker.year.toString()
            // DatePicker months are zero-based, hence the +1. Month and day are zero-padded, e.g.
            // 3 becomes "03", to fit the yyyy-MM-dd pattern that the validator parses.
            val month = date_picker_picker.month + 1
            val mMonth = if (month < 10) "0" + month.toString() else month.toString()
            val day = date_picker_picker.dayOfMonth
            val mDay = if (day < 10) "0" + day.toString() else day.toString()

            // A date that would break the range order is silently dropped, and neither field
            // changes.
            if (validator.isInRange(mYear, mMonth, mDay)) {
                val date = "$mYear-$mMonth-$mDay"
                if (currentMode == fromMode) {
                    date_picker_from.text = date
                } else {
                    date_picker_to.text = date
                }
            }
        }
    }


}
