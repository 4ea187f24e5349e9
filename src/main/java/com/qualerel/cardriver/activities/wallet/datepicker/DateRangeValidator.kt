/*
 * Checks a picked date against the other end of the range. In from mode it must not be after the
 * to date; in any other mode it must not be before the from date. Equal dates pass, and if the
 * other field is empty, any date passes.
 */
package com.qualerel.cardriver.activities.wallet.datepicker

import android.text.TextUtils
import kotlinx.android.synthetic.main.wallet_activity_date_picker.*
import java.text.SimpleDateFormat

/**
 * Validate current year, month, day according to
 * [DatePickerActivity.currentMode]
 * fromTextView.text and toTextView.text
 */
class DateRangeValidator constructor(private val activity: DatePickerActivity) {

    fun isInRange(mYear: String, mMonth: String, mDay: String): Boolean {
        val fromText = activity.date_picker_from.text
        val toText = activity.date_picker_to.text
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        if (activity.currentMode == activity.fromMode) {
            if (!TextUtils.isEmpty(toText)) {
                val pickedDate = sdf.parse("$mYear-$mMonth-$mDay")
                val toDate = sdf.parse(toText.toString())

                // Example: to = 2020-03-05 and picked 2020-03-06 returns false, while a picked
                // 2020-03-05 returns true.
                return toDate >= pickedDate
            }
        } else {
            if (!TextUtils.isEmpty(fromText)) {
                val fromDate = sdf.parse(fromText.toString())
                val pickedDate = sdf.parse("$mYear-$mMonth-$mDay")

                return pickedDate >= fromDate
            }
        }

        return true
    }
}
