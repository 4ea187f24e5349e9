/*
 * Listens on an RxJava string stream and shows the activity's confirm dialog only for the
 * withdrawal-success event string.
 */
package com.qualerel.cardriver.activities.wallet

import io.reactivex.functions.Consumer

class GetCashSuccessReceiver<T>(private val activity: MyWalletActivity) : Consumer<String> {
    override fun accept(t: String?) {
        // With the literal on the left, a null event compares as false without throwing, so null
        // and any other string are ignored.
        if ("getCashMoneySuccess" == t) {
            activity.showConfirmDialog()
        }
    }
}
