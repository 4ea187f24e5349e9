/*
 * A function object that, when invoked, has the activity show its bank card fragment again.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

internal class BankCardRefreshAction(val activity: BankCardActivity) : () -> Unit {
    override fun invoke() {
        loadCards()
    }

    fun loadCards() {
        activity.showBankCardFragment()
    }
}
