/*
 * Shows a short toast with the waiting-day count, but only when that count is positive.
 */
package com.qualerel.cardriver.activities.wallet

import com.qualerel.cardriver.tools.utils.ToastUtils2

fun RecentOrderNoticeCoroutine(activity: MyWalletActivity) {
    // toInt throws NumberFormatException for a non-numeric string; "0" or a negative value shows
    // nothing, while "7" puts 7 in front of the fixed notice text.
    if (activity.getWithdrawableWaitingDays().toInt() > 0) {
        ToastUtils2.showShort(activity.getWithdrawableWaitingDays() + "天前的订单会记入可提现金额")
    }
}
