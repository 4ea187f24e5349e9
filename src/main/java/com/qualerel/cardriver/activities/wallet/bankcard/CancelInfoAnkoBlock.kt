package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelInfoAnkoBlock(
    val owner: BankCardOwner,
    val info: CancelInfo?
) : (AnkoAsyncContext<BankCardOwner>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<BankCardOwner>) {
        receiver.uiThread(CancelInfoToastAction(this))
    }
}
