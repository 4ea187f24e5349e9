/*
 * Receives a Disposable, ignores it (it may be null) and runs DisableSendCodeLambda.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer(private val presenter: DisableSendCodeLambda) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        presenter()
    }
}
