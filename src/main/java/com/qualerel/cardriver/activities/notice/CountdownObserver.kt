/*
 * Drives the countdown label on the activity's R.id.button. Each remaining second becomes part of
 * the label, and the final label is set when the stream completes or fails. Either ending also
 * re-enables the button.
 */
package com.qualerel.cardriver.activities.notice

import android.widget.Button

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import com.qualerel.cardriver.R

class CountdownObserver(private val activity:NoticeActivity): Observer<Long> {

    override fun onComplete() {
        activity.findViewById<Button>(R.id.button).text = "我知道了"
        activity.findViewById<Button>(R.id.button).isEnabled = true
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * t is the seconds left from CountdownMapper; a value of 3 gives a label ending in (3s).
     */
    override fun onNext(t: Long) {
        activity.findViewById<Button>(R.id.button).text = "我知道了(" + t + "s)"
    }

    override fun onError(e: Throwable) {
        activity.findViewById<Button>(R.id.button).text = "我知道了"
        activity.findViewById<Button>(R.id.button).isEnabled = true
    }

}
