/*
 * Models a paged order-list response as nested data classes: a code and message wrap a Data page,
 * whose list holds ParentData orders, and each of those holds its own ChildOrderData sub-orders.
 * Every property is non-null and has no default, so each value must be supplied when an instance
 * is built.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class GetGrabOrderListResBean(
        val code: String,
        val msg: String,
        val data: Data
) {
    /**
     * No link between total, pages, size, pageSize and currentPage is enforced here, and list may
     * be empty.
     */
    data class Data(
            val total: Int,
            val pages: Int,
            val size: Int,
            val pageSize: Int,
            val currentPage: Int,
            val list: List<ParentData>
    ) {
        /**
         * The district, township and address fields are var, so they can be changed after
         * construction. Data-class equals and hashCode include them, so changing one on an
         * instance already kept in a hash-based set or map leaves it under its old hash.
         * orderCount is a separate Int, not derived from childOrderList.size.
         */
        data class ParentData(
                val orderNo: String,//订单编号
                val orderType: Int,//订单类型
                val passengerCount: Int,//乘客人数
                val orderCount: Int,//单数
                val isReturnOrder: Int,//是否为往返单
                val highlightText: String,//订单个性标签
                val driverSettlementPrice: Double,//司机结算费用
                val startingTime: String,//开始时间
                val lastStartingTime: String,
                val startCity: String,//出发城市
                val endCity: String,//目的地城市
                var startDistrict: String,//出发地区
                var endDistrict: String,//目的地县
                var startTownShip: String,//出发镇
                var endTownShip: String,//目的地镇
                var startingAddress: String,//开始地址
                val startingAddressDetail: String,//开始地址详情
                var endingAddress: String,//目的地地址
                val endingAddressDetail: String,//目的地地址详情
                val driverToOrderDistance: Double,//距接驾点距离
                val orderDistance: Double,//行驶距离
                val childOrderList: List<ChildOrderData>
        ) {
            /**
             * Repeats the route, distance and passenger fields for each sub-order, with the same
             * var/val split as ParentData, but has no price, type, label or child list of its own.
             */
            data class ChildOrderData(
                    val orderNo: String,//订单编号
                    val startingTime: String,//开始时间
                    val lastStartingTime: String,
                    val startCity: String,//出发城市
                    val endCity: String,//目的地城市
                    var startDistrict: String,//出发地区
                    var endDistrict: String,//目的地县
                    var startTownShip: String,//出发镇
                    var endTownShip: String,//目的地镇
                    var startingAddress: String,//开始地址
                    val startingAddressDetail: String,//开始地址详情
                    var endingAddress: String,//目的地地址
                    val endingAddressDetail: String,//目的地地址详情
                    val driverToOrderDistance: Double,//距接驾点距离
                    val orderDistance: Double,//行驶距离
                    val passengerCount: Int//乘客人数
            )
        }
    }
}
