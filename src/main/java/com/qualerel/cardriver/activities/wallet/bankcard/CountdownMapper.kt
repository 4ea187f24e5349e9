/*
 * Maps each value t to startTime minus t; with startTime 60, t = 0 gives 60 and t = 59 gives 1.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import io.reactivex.functions.Function

internal class CountdownMapper(val startTime: Long) : Function<Long, Long> {
    override fun apply(t: Long): Long {
        return startTime - t
    }
}
