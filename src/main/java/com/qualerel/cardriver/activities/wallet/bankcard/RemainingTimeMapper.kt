/*
 * RxJava mapper that turns a timer value into the time left before endTime; endTime 60 and value
 * 15 give 45. Apply casts the input to Long and the output to R.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.functions.Function

class RemainingTimeMapper<T, R>(private val endTime: Long) : Function<T, R> {

    /**
     * 计算剩余时间
     *
     * @param currentTime 计时器当前的值
     * @return 剩余时间
     */
    fun remainingTime(currentTime: Long): Long {
        return endTime - currentTime
    }

    override fun apply(t: T): R {
        return remainingTime(t as Long) as R
    }
}
