/*
 * Fetches a driver's orders page by page for the view. The reload methods reset paging, store the
 * order type and request page one through PagedOrderListCallback, which replaces the list and
 * records totalPage. loadOrders then requests the next page with the stored type, and
 * OrderListCallback appends it. Both callbacks change pageNo, totalPage, hasMore and orders
 * directly, so a reload should run before loadOrders.
 */
package com.qualerel.cardriver.activities.new_orders

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListReqBean
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.mvp.base.BasePresenter
import com.qualerel.cardriver.mvp.base.BaseView
import com.qualerel.cardriver.net.HttpApi
import net.rentarex.RequestFactory
import net.rentarex.RequestAdapter
import net.rentarex.RequestConfig

class AllOrdersPresenter(iBaseView: BaseView, private val context: Activity) : BasePresenter<BaseView>(iBaseView) {
    private val baseView: BaseView = iBaseView
    /**
     * The view passed in must also implement AllOrdersViewInterface, or this cast throws when the
     * presenter is built.
     */
    internal var orderView: AllOrdersViewInterface = baseView as AllOrdersViewInterface
    private lateinit var request: RequestConfig
    private val httpApi = HttpApi()
    internal val orders: MutableList<TotalOrderListResBean.Data.MobileOrderListBean?> = ArrayList()

    /**
     * These values are read from shared preferences once, when the presenter is created, and go
     * into every request.
     */
    private val userName: String = SPUtils.getInstance().getString("userName")
    private val driverId: String = "${SPUtils.getInstance().getLong("driverId")}"    //本地保存的司机id为Long型，转为字符串
    private val supplierCd: String = SPUtils.getInstance().getString("supplierCd")
    /**
     * This is the next page to request; each callback advances it after a successful page.
     */
    internal var pageNo = 1
    internal var totalPage = 0
    private var pageSize = 20
    internal var hasMore = false//用于判断是否还有更多数据要拉取
    private var orderType = 2//用于判断当前所拉去的订单

    /**
     * If no reload has set totalPage, it is still 0. The first appended page then leaves pageNo at
     * 2, which is above 0, so load-more is switched off at once.
     */
    fun loadOrders() {
        view.showLoading(true)
        request = RequestAdapter(ApiAction.GET_TOTAL_ORDER_LIST)
        val bean = TotalOrderListReqBean(orderType, pageNo, pageSize, supplierCd, userName, driverId)
        val netRequest = RequestFactory.create(request, bean)
        httpApi.request(netRequest, OrderListCallback(this))
    }

    fun reloadOrderTypeTwo() {
        totalPage = 0
        pageNo = 1
        pageSize = 20
        orderType=2
        requestOrders(orderType)
    }

    fun reloadOrderTypeSeven() { totalPage = 0
        pageNo = 1
        pageSize = 20
        orderType=7
        requestOrders(orderType)
    }

    fun reloadOrderTypeFour() { totalPage = 0
        pageNo = 1
        pageSize = 20
        orderType=4
        requestOrders(orderType)
    }

    private fun requestOrders(type: Int) {
        view.showLoading(true)
        request = RequestAdapter(ApiAction.GET_TOTAL_ORDER_LIST)
        val bean = TotalOrderListReqBean(type, pageNo, pageSize, supplierCd, userName, driverId)
        val netRequest = RequestFactory.create(request, bean)
        httpApi.request(netRequest, PagedOrderListCallback(this))
    }
}
