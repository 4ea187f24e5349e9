package com.qualerel.cardriver.tools.utils

import com.blankj.utilcode.util.RegexUtils

/**
 * 身份证号校验
 */
object IdCardUtils {
    /**
     * 18 位身份证号（含校验位）为 true
     */
    @JvmStatic
    fun isIdCard(idCard: String): Boolean = RegexUtils.isIDCard18Exact(idCard)
}
