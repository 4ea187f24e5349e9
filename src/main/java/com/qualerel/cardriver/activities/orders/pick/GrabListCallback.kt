/*
 * Handles the reply to a grab-order list request for PickOrderPresenter. onResponse parses the
 * body on a background thread. Then, on the UI thread, it updates the presenter's paging fields,
 * appends the new orders to grabOrders and shows the whole list. Every other outcome reaches the
 * view as onOrdersFailed with a description.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class GrabListCallback(internal val presenter: PickOrderPresenter) : RequestListener {
    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        // getResponseBody runs off the main thread; only its result is handed to uiThread.
        doAsync {
            val bean = response?.getResponseBody(GetGrabOrderListResBean::class.java)
            uiThread {
                if (bean != null) {
                    if ("200" == bean.code && bean.data != null && bean.data.list != null) {
                        presenter.totalPages = bean.data.pages
                        presenter.page = bean.data.currentPage
                        // Load-more stays on while a further page exists. With pages 3,
                        // currentPage 1 gives 3 > 2, so it is enabled; currentPage 2 gives 3 > 3,
                        // so it is disabled.
                        presenter.view.setLoadMoreEnabled(presenter.totalPages > presenter.page + 1)
                        // Appends without clearing, so successive pages accumulate in grabOrders.
                        presenter.grabOrders.addAll(bean.data.list)
                        presenter.view.showOrders(presenter.grabOrders)
                    } else {
                        presenter.view.onOrdersFailed(bean.msg)
                    }
                } else {
                    presenter.view.onOrdersFailed(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersFailed(response?.header?.rspDesc)
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersFailed(info?.desc)
            }
        }
    }

    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersFailed(info?.desc)
            }
        }
    }

}
