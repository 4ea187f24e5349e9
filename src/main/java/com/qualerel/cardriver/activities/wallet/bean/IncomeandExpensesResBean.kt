/*
 * Models a response envelope holding a success flag, a code and a message around Data, which nests
 * one page of bill entries inside Bill.
 */
package com.qualerel.cardriver.activities.wallet.bean

import java.util.ArrayList

data class IncomeandExpensesResBean(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val data: Data
) {
    /**
     * Both totals are strings, so any arithmetic on them needs parsing first.
     */
    data class Data(val totalExpenditure:String,
    val totalIncome:String,
    val driverBillDetailPage:Bill) {
        /**
         * The paging counts are plain values; nothing here checks that they agree with the size of
         * list.
         */
        data class Bill(
            val pageNo: Int,
            val pageSize: Int,
            val totalPage: Int,
            val totalRow: Int,
            val list: ArrayList<BillDetail>
        ) {
            data class BillDetail(
                val billNo: String,
                val billStatus: Int,
                val billSubType: Int,
                val billType: Int,
                val comment: String,
                val content: String,
                val createTime: String,
                val money: String,
                val title: String,
                val voucherNo:String,
                val voucherType:Int,
                val transactionTime: Long
            )
        }
    }
}
