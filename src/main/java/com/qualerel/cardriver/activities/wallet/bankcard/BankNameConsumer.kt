package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.functions.Consumer

/**
 * Takes a "bankName:<name>-<id>" message and puts the bank name and id into [BankCardInfoFragment].
 */
internal class BankNameConsumer<T>(private val owner: BankCardInfoFragment) : Consumer<String> {
    override fun accept(it: String) {
        if (it.startsWith("bankName:")) {
            val strings = it.split(":", limit = 2)
            // For "bankName:Foo-12" this gives name "Foo" and id "12". The name must not contain
            // '-', and a message without '-' throws at split[1].
            val split = strings[1].split("-", limit = 2)
            owner.bankName = split[0]
            owner.bankId = split[1]
            owner.cardBelongInput.setText(owner.bankName)
        }
    }
}
