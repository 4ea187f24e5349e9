/*
 * Shows the to tab as active by colouring the to field and its underline orange_light and greying
 * the from field and its underline with gray_666666. It is the mirror of FromTabHighlighter.
 */
package com.qualerel.cardriver.activities.wallet.datepicker

import androidx.core.content.ContextCompat
import com.qualerel.cardriver.R
import kotlinx.android.synthetic.main.wallet_activity_date_picker.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class ToTabHighlighter constructor(private val activity: DatePickerActivity) {

    fun highlightToTab() {
        activity.date_picker_from.textColor = ContextCompat.getColor(activity, R.color.gray_666666)
        activity.date_picker_from_line.backgroundColor = ContextCompat.getColor(activity, R.color.gray_666666)
        activity.date_picker_to.textColor = ContextCompat.getColor(activity, R.color.orange_light)
        activity.date_picker_to_line.backgroundColor = ContextCompat.getColor(activity, R.color.orange_light)
    }

}
