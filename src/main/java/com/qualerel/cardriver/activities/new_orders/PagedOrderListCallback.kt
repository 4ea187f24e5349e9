/*
 * Handles the reply to a first-page request for AllOrdersPresenter. Parsing runs inside doAsync,
 * and all presenter and view changes run in uiThread. A "200" reply with a list stores totalPage
 * and works out hasMore. It then moves pageNo past the loaded page and replaces orders. Every
 * failure path shows an empty state, passing whether orders is currently empty.
 */
package com.qualerel.cardriver.activities.new_orders

import net.rentarex.RequestListener
import com.qualerel.cardriver.activities.new_orders.bean.TotalOrderListResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 重新加载第一页订单，替换已有列表
 */
class PagedOrderListCallback(private val presenter: AllOrdersPresenter) : RequestListener {

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            val responseBody = response?.getResponseBody(TotalOrderListResBean::class.java)
            // A missing page count becomes 0, which makes hasMore false below.
            val totalPage = responseBody?.data?.totalPage ?: 0
            val resLists = responseBody?.data?.mobileOrderList
            responseBody?.data?.infomation
            uiThread {
                if (responseBody != null) {
                    if ("200" == responseBody.code) {
                        if (resLists != null) {
                            presenter.totalPage = totalPage
                            // Example: totalPage 3 with pageNo 1 gives hasMore true and pageNo 2,
                            // so the next loadOrders asks for page 2. With totalPage 1, hasMore is
                            // false.
                            presenter.hasMore = totalPage > presenter.pageNo
                            presenter.pageNo++
                            presenter.orderView.updateLoadMoreState(presenter.hasMore, 0)

                            // Clearing before adding keeps the new first page from mixing with
                            // rows from an earlier load or another order type.
                            presenter.orders.clear()
                            presenter.orders.addAll(resLists)

                            presenter.orderView.showOrders(presenter.orders)

                        } else {
                            // On failure, orders is not cleared. The flag therefore reflects
                            // whatever the previous load left.
                            presenter.orderView.showEmptyState(responseBody.msg, presenter.orders.isEmpty())
                        }
                    } else {
                        presenter.orderView.showEmptyState(responseBody.msg, presenter.orders.isEmpty())
                    }
                } else {
                    presenter.orderView.showEmptyState(response?.header?.rspDesc, presenter.orders.isEmpty())
                }
            }
        }
    }


    /**
     * No body is parsed here. The header description is passed to the view as the empty-state
     * message.
     */
    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showEmptyState(response?.header?.rspDesc, presenter.orders.isEmpty())
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showEmptyState(info?.desc, presenter.orders.isEmpty())
            }
        }
    }

    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showEmptyState(info?.desc, presenter.orders.isEmpty())
            }
        }
    }
}
