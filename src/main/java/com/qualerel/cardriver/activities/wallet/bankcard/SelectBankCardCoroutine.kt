/*
 * Sends the selectBankCardBelong key with an empty value through the fragment's notifyParam.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

internal suspend fun selectBankCardBelong(fragment: BankCardInfoFragment){
    fragment.notifyParam("selectBankCardBelong", "")
}
