/*
 * Handles the reply to a next-page request for AllOrdersPresenter. Each method runs through
 * doAsync and touches the presenter and view only inside uiThread. A reply with code "200" and a
 * list advances pageNo, appends to the shared orders list and redraws. Every other outcome,
 * including onSuccess, cancellation and errors, only shows a load-more error and leaves the paging
 * fields unchanged.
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
 * 加载下一页订单，并追加到已有列表中
 */
class OrderListCallback(internal val presenter: AllOrdersPresenter) : RequestListener {

    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            val body = response?.getResponseBody(TotalOrderListResBean::class.java)
            val list = body?.data?.mobileOrderList
            uiThread {
                if (body != null) {
                    if ("200" == body.code) {
                        if (list != null) {
                            // Example: with totalPage 3, loading page 3 leaves pageNo at 4. Since
                            // 4 exceeds 3, load-more is turned off. hasMore is not changed here.
                            presenter.pageNo++
                            if (presenter.pageNo > presenter.totalPage) {
                                presenter.orderView.updateLoadMoreState(false, 1)
                            }
                            presenter.orders.addAll(list)

                            // The view receives the whole accumulated list, not just the page that
                            // was added.
                            presenter.orderView.appendOrders(presenter.orders)
                        } else {
                            presenter.orderView.showLoadMoreError(body.msg)
                        }
                    } else {
                        presenter.orderView.showLoadMoreError(body.msg)
                    }
                } else {
                    presenter.orderView.showLoadMoreError(response?.header?.rspDesc)
                }
            }
        }
    }

    /**
     * Only onResponse parses a body. Here the header description is shown as a load-more error.
     */
    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showLoadMoreError(response?.header?.rspDesc)
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showLoadMoreError(info?.desc)
            }
        }
    }

    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.orderView.showLoadMoreError(info?.desc)
            }
        }
    }
}
