/*
 * Turns an elapsed tick into the seconds left: with seconds 5, tick 2 maps to 3.
 */
package com.qualerel.cardriver.activities.notice

import io.reactivex.functions.Function

class CountdownMapper(private val seconds: Long) : Function<Long, Long> {
        override fun apply(t: Long): Long {
            return seconds - t
        }
}
