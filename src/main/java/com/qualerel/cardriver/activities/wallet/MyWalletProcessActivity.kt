/*
 * Opens the bank card screen with a withdrawal-progress navigation extra.
 */
package com.qualerel.cardriver.activities.wallet

import android.os.Bundle
import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity

/**
 * 提现进度：钱包页的"提现进度"入口，显示提现记录
 */
class MyWalletProcessActivity : BankCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the extra is already in the intent while the parent's
        // onCreate runs.
        intent.putExtra("navigation", "withDrawProcess")
        super.onCreate(savedInstanceState)
    }
}
