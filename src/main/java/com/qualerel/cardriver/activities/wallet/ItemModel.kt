/*
 * Holds either a header text or one data item; each public constructor leaves the other null.
 */
package com.qualerel.cardriver.activities.wallet

/**
 * 账单列表的一行：日期分组标题，或一条账单
 */
class ItemModel<T> private constructor(val header: String?, val data: T?) {
    constructor(header: String) : this(header, null)
    constructor(data: T?) : this(null, data)
}
