/*
 * Handles the response to a load-more request for withdrawal records by appending the returned
 * page to the fragment's progressItems. Like CashProgressListener, it parses off the main thread
 * with doAsync and touches the fragment only inside uiThread. Unlike it, it neither resets the
 * list nor updates pageIndex. After appending, every section is removed and one
 * CashProgressSection is recreated per record in the whole list, so sections follow list order.
 * Failure, cancel and onSuccess stop loading, show a toast and update the empty state.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.cardriver.activities.wallet.bean.CashProgressResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LoadMoreListener(private val activity: CashProgressFragment) : RequestListener {
    override fun onResponse(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            val resBean = response?.getResponseBody(CashProgressResBean::class.java)
            uiThread {
                activity.showLoading(false)
                if (resBean != null) {
                    if (resBean.code == 200) {
                        // This is the same page test as the refresh listener: load-more stays on
                        // only while totalPage is at least pageNo + 1, for example totalPage 5
                        // with pageNo 4.
                        if (resBean.data.totalPage< resBean.data.pageNo + 1) {
                            activity.recyclerView.setLoadingMoreEnabled(false)
                        } else {
                            activity.recyclerView.setLoadingMoreEnabled(true)
                        }
                        // An empty page leaves both the list and the sections untouched.
                        if (resBean.data != null && resBean.data.list.isNotEmpty()) {
                            activity.progressItems.addAll(resBean.data.list)
                            // All sections are rebuilt rather than only the new ones being added,
                            // so 20 existing records plus 10 new ones give 30 addSection calls.
                            activity.getSectionAdapter().removeAllSections()
                            for (detail in activity.progressItems) {
                                activity.getSectionAdapter().addSection(CashProgressSection(detail))
                            }
                        }
                    } else {
                        // On a non-200 code only the message is shown; the existing records and
                        // view state stay as they were.
                        ToastUtils2.showShort(resBean.msg)
                    }
                } else {
                    ToastUtils2.showShort(response?.header?.rspDesc)
                    activity. showListView(activity.progressItems.isEmpty())
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(response?.header?.rspDesc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(cancelInfo?.desc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }

    override fun onError(errorInfo: ErrorInfo?, request: RequestInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(errorInfo?.desc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }
}
