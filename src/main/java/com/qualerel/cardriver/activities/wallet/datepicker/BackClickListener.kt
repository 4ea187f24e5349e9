package com.qualerel.cardriver.activities.wallet.datepicker

import android.view.View

/**
 * Click listener for
 * the title bar's left (cancel) button
 */
class BackClickListener constructor(private val activity: DatePickerActivity) : View.OnClickListener {

    /**
     * No result is set here, so the caller gets RESULT_CANCELED by default.
     */
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }


}
