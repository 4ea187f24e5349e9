/*
 * Takes the date shown in the picker and zero-pads the month and day. If the validator accepts it,
 * the date is written as year-month-day into the from or to field, depending on the activity's
 * current mode; otherwise a short toast is shown.
 */
package com.qualerel.cardriver.activities.wallet.datepicker

import android.widget.DatePicker
import android.widget.TextView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.tools.utils.ToastUtils2

fun confirmSelectedDate(
    activity: DatePickerActivity,
    validator: DateRangeValidator
) {
    var year: String = activity.findViewById<DatePicker>(R.id.date_picker_picker).year.toString()
    // DatePicker months are zero-based, so January arrives as 0 and becomes "1". The padding below
    // then turns it into "01".
    var month: String = (activity.findViewById<DatePicker>(R.id.date_picker_picker).month + 1).toString()
    var day: String = activity.findViewById<DatePicker>(R.id.date_picker_picker).dayOfMonth.toString()
    if(month?.length == 1) month = "0"+month
    if(day?.length == 1) day = "0"+day
    if (validator.isInRange(year, month, day)) {
        // Any mode other than fromMode writes to the to field.
        if (activity.currentMode == activity.fromMode) {
            activity.findViewById<TextView>(R.id.date_picker_from).text = "$year-$month-$day"
        } else {
            activity.findViewById<TextView>(R.id.date_picker_to).text = "$year-$month-$day"
        }
    } else {
        ToastUtils2.showShort("结束时间 不得 早于 开始时间!")
    }
}
