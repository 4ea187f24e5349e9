/*
 * Drives a countdown display: each emitted value is written out through CountdownTextAction.
 * Completion and error both run the same EnableSendCodeLambda, so an error ends the countdown the
 * same way as completion does.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CountdownObserver2 internal constructor(
    private val presenter: EnableSendCodeLambda,
    private val countdownText: CountdownTextAction,
) : Observer<Long> {
    /**
     * The Disposable is not kept, so this observer cannot cancel the stream itself.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Long) {
        countdownText(t)
    }

    override fun onError(e: Throwable) {
        presenter()
    }

    override fun onComplete() {
        presenter()
    }
}
