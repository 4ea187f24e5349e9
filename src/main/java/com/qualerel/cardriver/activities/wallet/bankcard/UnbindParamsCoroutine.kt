package com.qualerel.cardriver.activities.wallet.bankcard

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the bound card's data to the host as "unbingBankCard".
 */
internal suspend fun CoroutineScope.unbindParamsCoroutine(owner: BankCardFragment, view: View?) {
    // The parts are joined with ':', so a part that contains ':' shifts the fields when the string
    // is split apart again.
    owner.dispatchParam("unbingBankCard", "${owner.bankName}:${owner.cardNumber}:${owner.cardId}")
}
