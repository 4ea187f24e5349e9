/*
 * RxJava subscribe hook that disables the owner's send-code button as soon as a subscription
 * starts.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubscribeLoadingConsumer(private val owner: DisableSendCodeAction) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        owner.disableSendCodeButton()
    }
}
