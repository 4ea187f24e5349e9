/*
 * Handles the reply to a refresh of the grab-order list for PickOrderPresenter, sharing its paging
 * fields and grabOrders with GrabListCallback. onResponse parses the body off the main thread. On
 * the UI thread it then resets paging from the response, replaces the list and calls
 * showGrabOrders. A non-200 code, missing data or list, or a missing body all end in
 * onOrdersRefreshFailed, as do onSuccess, onCancel and onError.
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

class PickOrderCallback(internal val presenter: PickOrderPresenter) : RequestListener {
    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            val bean = response?.getResponseBody(GetGrabOrderListResBean::class.java)
            uiThread {
                if (bean != null) {
                    // Success needs code "200" plus non-null data and list; in any other case the
                    // server's msg is shown instead.
                    if ("200" == bean.code && bean.data != null && bean.data.list != null) {
                        presenter.totalPages = bean.data.pages
                        presenter.page = bean.data.currentPage
                        // The same rule as in GrabListCallback: with pages 4, currentPage 3 gives
                        // 4 > 4, so load-more is off.
                        presenter.view.setLoadMoreEnabled(presenter.totalPages > presenter.page + 1)
                        // A refresh replaces the list: grabOrders is cleared before the first page.
                        presenter.grabOrders.clear()
                        presenter.grabOrders.addAll(bean.data.list)
                        presenter.view.showGrabOrders(presenter.grabOrders)
                    } else {
                        presenter.view.onOrdersRefreshFailed(bean.msg)
                    }
                } else {
                    // With no parsed body, the response header's description is used; it is null
                    // when response itself is null.
                    presenter.view.onOrdersRefreshFailed(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersRefreshFailed(response?.header?.rspDesc)
            }
        }
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersRefreshFailed(info?.desc)
            }
        }
    }

    override fun onError(info: ErrorInfo?, info1: RequestInfo?) {
        doAsync {
            uiThread {
                presenter.view.onOrdersRefreshFailed(info?.desc)
            }
        }
    }

}
