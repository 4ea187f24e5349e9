/*
 * Builds the grab-order screen's network requests: the order list, its next page, the area list,
 * and grabbing a single order. Each response goes to a callback object built with this presenter.
 * The driver ID, user name and last saved coordinates are read from SPUtils preferences on every
 * call. totalPages and page are public paging state; loadNextPage asks for page + 1, but nothing
 * in this class changes page.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.activities.orders.broadcast.bean.VieOrderBean
import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesReqBean
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListReqBean
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.mvp.base.BasePresenter
import com.qualerel.cardriver.mvp.base.BaseView
import com.qualerel.cardriver.net.HttpApi
import net.rentarex.RequestAdapter
import net.rentarex.RequestFactory

/**
 * 处理抢单页面数据加载，网络请求
 *
 */
class PickOrderPresenter(pickOrderListUIView: PickOrderView) : BasePresenter<BaseView>(pickOrderListUIView) {
    /**
     * Typed copy of the constructor view, returned by getView in place of the base BaseView type
     * so callers get PickOrderView methods.
     */
    internal val view: PickOrderView

    var totalPages = 0 //总页数
    var page: Int = 0//当前第几页
    val grabOrders = mutableListOf<GetGrabOrderListResBean.Data.ParentData>()


    init {
        view = pickOrderListUIView
    }

    override fun getView(): PickOrderView {
        return view
    }

    /**
     * 加载抢单列表
     * @param lineIdList 跟抢单地区对应
     */
    fun loadGrabOrders(lineIdList: String) {
        // Loading is shown before the request is sent; this method never hides it.
        view.showLoading(true)
        // Coordinates are stored as strings with "0" as the default, so a driver with no saved
        // location sends 0.0, 0.0; a non-numeric stored value makes parseDouble throw
        // NumberFormatException.
        val lat = java.lang.Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"))
        val lon = java.lang.Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"))
        val driverId = SPUtils.getInstance().getLong("driverId")
        val driverMobile = SPUtils.getInstance().getString("userName")
        // No page argument is passed here, unlike in loadNextPage.
        val reqBean = GetGrabOrderListReqBean(
            driverId,
            driverMobile,
            lat,
            lon,
            lineIdList
        )
        val action = ApiAction.GET_GRAB_ORDER_LIST
        val requestAdapter = RequestAdapter(action)
        val request = RequestFactory.create(requestAdapter, reqBean)
        // A new HttpApi is created for each request, and PickOrderCallback receives the result
        // along with this presenter.
        HttpApi().request(request, PickOrderCallback(this))
    }

    /**
     * 加载所有地区列表
     */
    fun loadAllLines() {
        // Unlike the order loads, this does not call showLoading; PickOrderRefreshListener shows
        // it before calling here.
        val driverId = SPUtils.getInstance().getLong("driverId")
        val driverMobile = SPUtils.getInstance().getString("userName")
        val reqBean =
            GetAllLinesReqBean(driverId, driverMobile)
        val action = ApiAction.GET_ALL_LINE
        val requestAdapter = RequestAdapter(action)
        val request = RequestFactory.create(requestAdapter, reqBean)
        HttpApi().request(request, PickOrderResponseCallback(this))
    }

    /**
     * 抢单操作
     * @param orderNo 订单ID
     */
    fun grabOrder(orderNo: String) {
        val lat = java.lang.Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"))
        val lon = java.lang.Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"))
        // This request takes IDs and coordinates as strings; for example, a latitude of 0 becomes
        // "0.0" through Double.toString.
        val driverId = SPUtils.getInstance().getLong("driverId").toString()
        val driverMobile = SPUtils.getInstance().getString("userName")
        val reqBean = VieOrderBean()
        reqBean.driverId = driverId
        reqBean.orderNo = orderNo
        reqBean.driverMobile = driverMobile
        reqBean.lat = lat.toString()
        reqBean.lon = lon.toString()
        // channel is a fixed value sent with every grab request.
        reqBean.channel = 2
        val action = ApiAction.VIE_ORDER
        val requestAdapter = RequestAdapter(action)
        val request = RequestFactory.create(requestAdapter, reqBean)
        HttpApi().request(request, OrderRequestCallback(this))

    }

    /**
     * 加载下一页抢订单
     * @param lineIdList 跟抢单地区对应
     */
    fun loadNextPage(lineIdList: String) {
        view.showLoading(true)
        val lat = java.lang.Double.parseDouble(SPUtils.getInstance().getString("latitude", "0"))
        val lon = java.lang.Double.parseDouble(SPUtils.getInstance().getString("longitude", "0"))
        val driverId = SPUtils.getInstance().getLong("driverId")
        val driverMobile = SPUtils.getInstance().getString("userName")
        // Requests the page after the current one, so page 0 asks for 1; page itself is left
        // unchanged.
        val reqBean = GetGrabOrderListReqBean(
            driverId,
            driverMobile,
            lat,
            lon,
            lineIdList,
            page + 1
        )
        val action = ApiAction.GET_GRAB_ORDER_LIST
        val requestAdapter = RequestAdapter(action)
        val request = RequestFactory.create(requestAdapter, reqBean)
        // Next pages go to GrabListCallback rather than PickOrderCallback.
        HttpApi().request(request, GrabListCallback(this))
    }
}
