/*
 * Disables R.id.button as soon as the countdown is subscribed. It stays disabled until
 * CountdownObserver re-enables it on completion or error.
 */
package com.qualerel.cardriver.activities.notice

import android.widget.Button

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import com.qualerel.cardriver.R

class DisableButtonConsumer(private val activity: NoticeActivity) :
    Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        activity.findViewById<Button>(R.id.button).isEnabled = false
    }

}
