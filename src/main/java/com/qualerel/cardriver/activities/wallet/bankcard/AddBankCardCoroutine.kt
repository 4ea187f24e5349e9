/*
 * Forwards a click to the owning BankCardInfoFragment's onSubmitClick; the clicked view is
 * ignored.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler registered in [BankCardInfoFragment.onCreateView].
 */
internal suspend fun CoroutineScope.addBankCardCoroutine(owner: BankCardInfoFragment, it: View?) {
    owner.onSubmitClick()
}
