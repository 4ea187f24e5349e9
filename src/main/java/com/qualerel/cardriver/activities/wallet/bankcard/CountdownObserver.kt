package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Shows each countdown tick and re-enables the send-code button once the countdown ends or fails.
class CountdownObserver constructor(private val view: EnableSendCodeAction, private val presenter: LongTextSetter) : Observer<Long> {
    /**
     * t is the current tick value, displayed as it is.
     */
    override fun onNext(t: Long) {
        presenter.setNumberText(t)
    }

    override fun onComplete() {
        view.enableSendCodeButton()
    }

    /**
     * An error ends the countdown too, so the button is re-enabled rather than left disabled.
     */
    override fun onError(e: Throwable) {
        view.enableSendCodeButton()
    }

    override fun onSubscribe(d: Disposable) {
    }
}
