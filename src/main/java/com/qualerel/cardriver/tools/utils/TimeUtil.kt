package com.qualerel.cardriver.tools.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式化工具
 */
object TimeUtil {

    /** 按月分组的格式，如 "2026年12月" */
    const val DATE_FORMAT_8 = "yyyy年MM月"

    /**
     * 秒时间戳按给定格式输出
     */
    @JvmStatic
    fun secondToDate(second: Long?, pattern: String): String {
        return getDate((second ?: 0L) * 1000L, pattern)
    }

    /**
     * 毫秒时间戳按给定格式输出，如 "M月"、"yyyy年M月"
     */
    @JvmStatic
    fun getDate(time: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }

    @JvmStatic
    fun getDate(time: String, pattern: String): String {
        return getDate(time.toLong(), pattern)
    }
}
