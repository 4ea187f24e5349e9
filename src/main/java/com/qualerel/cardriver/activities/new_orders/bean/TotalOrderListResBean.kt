/*
 * Models an order-list response whose Data holds the page count, summary figures and order entries
 * with nested sub-orders.
 */
package com.qualerel.cardriver.activities.new_orders.bean

data class TotalOrderListResBean(
    val code: String,
    val msg: String,
    val success: Boolean,
    val data: Data
){
    /**
     * Most figures here are typed String; only totalPage, queryIndex and carsCount are Int, so
     * sums or comparisons need parsing first.
     */
    data class Data(
        val totalPage: Int,
        val infomation: Infomation,
        val mobileOrderList: ArrayList<MobileOrderListBean>,
    ){
       data class Infomation(
           val allIncome: String,
           val receiveOrderNum: String,
           val totalDriveMiles: String,
           val totalOnlineTime: String,
           val queryIndex: Int,
       )
        /**
         * Each entry has its own route fields plus subOrderList, whose items repeat only the
         * address and city pairs.
         */
        data class MobileOrderListBean(
            val time: String,
            val status: String,
            val totalOrderIncome: String,
            val startAddress: String,
            val endAddress: String,
            val startCity: String,
            val endCity: String,
            val subOrderList: ArrayList<SubOrdersInfo>,
            val carCreateTime: String?,//用车时间(毫秒)，按月分组
            val carsCount: Int//该月订单数
        ){
            data class SubOrdersInfo(
                val startAddress: String,
                val endAddress: String,
                val startCity: String,
                val endCity: String
            )
        }
    }
}
