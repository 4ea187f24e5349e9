/*
 * Confirms the chosen range. If either the from or the to field is empty, it shows a toast and
 * stops. Otherwise it returns both texts as the "fromDate" and "toDate" extras with RESULT_OK and
 * closes the activity.
 */
package com.qualerel.cardriver.activities.wallet.datepicker

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.qualerel.cardriver.tools.utils.ToastUtils2
import kotlinx.android.synthetic.main.wallet_activity_date_picker.*

class ConfirmClickListener constructor(private val activity: DatePickerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(activity.date_picker_from.text)) {
            ToastUtils2.showShort("未选择开始时间")
            return
        }
        if (TextUtils.isEmpty(activity.date_picker_to.text)) {
            ToastUtils2.showShort("未选择结束时间")
            return
        }

        val intent = Intent()
        intent.putExtra("fromDate", activity.date_picker_from.text.toString())
        intent.putExtra("toDate", activity.date_picker_to.text.toString())
        // The result is set before onBackPressed so it goes back with the closing activity.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.onBackPressed()
    }
}
