package com.qualerel.cardriver.activities.wallet.bankcard

import android.app.Activity
import android.os.Bundle

/**
 * Add-card flow on its own (card info, bank picker, phone and SMS code), opened from the card list
 * for a result; it closes once the card is added.
 */
class AddBankCardActivity : BankCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("navigation", "addBankCard")
        super.onCreate(savedInstanceState)
    }

    override fun onAddPhoneNumFragmentInteraction(paramKey: String, paramValue: String) {
        super.onAddPhoneNumFragmentInteraction(paramKey, paramValue)
        if ("completeAddPhone" == paramKey) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
